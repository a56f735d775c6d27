package com.alnora.jtffgameshop.new_respo.request_histroy;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RequestHistoryResponseModel{

	@SerializedName("status")
	private boolean status;

	@SerializedName("data")
	private List<Datum> data;

	public boolean isStatus(){
		return status;
	}

	public List<Datum> getData(){
		return data;
	}
}
