package com.alnora.jtffgameshop.response.listofplan;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ListOfPlanRespo{

	@SerializedName("status")
	private boolean status;

	@SerializedName("data")
	private List<DataItem> data;

	public boolean isStatus(){
		return status;
	}

	public List<DataItem> getData(){
		return data;
	}
}
