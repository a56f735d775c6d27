package com.alnora.jtffgameshop.new_respo.master_category_list;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MasterCategoryListResponse{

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
