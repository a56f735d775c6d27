/*
 * Gson model whose data key holds the category list that CategoryAdapter renders.
 */
package com.alnora.jtffgameshop.response.catlist;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CategoryListResponse{

	@SerializedName("data")
	private List<DataItem> data;

	public List<DataItem> getData(){
		return data;
	}
}
