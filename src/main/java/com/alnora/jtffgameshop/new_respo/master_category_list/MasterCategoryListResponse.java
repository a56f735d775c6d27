/*
 * Gson model whose data key holds the master category list that MasterCategoryAdapter renders.
 */
package com.alnora.jtffgameshop.new_respo.master_category_list;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MasterCategoryListResponse{

	@SerializedName("data")
	private List<DataItem> data;

	public List<DataItem> getData(){
		return data;
	}
}
