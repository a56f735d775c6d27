/*
 * Gson model of one master category: id, name and image URL strings. MasterCategoryAdapter shows
 * these and passes the id on.
 */
package com.alnora.jtffgameshop.new_respo.master_category_list;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("id")
	private String id;

	@SerializedName("name")
	private String name;

	@SerializedName("image")
	private String image;

	public String getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getImage(){
		return image;
	}
}
