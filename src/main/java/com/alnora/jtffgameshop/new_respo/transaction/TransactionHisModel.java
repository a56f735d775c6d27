package com.alnora.jtffgameshop.new_respo.transaction;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TransactionHisModel{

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
