/*
 * Gson model of one event: name, description and image URL, each a string.
 */
package com.alnora.jtffgameshop.response.event;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("ename")
	private String ename;

	@SerializedName("description")
	private String description;

	@SerializedName("image")
	private String image;

	public String getEname(){
		return ename;
	}

	public String getDescription(){
		return description;
	}

	public String getImage(){
		return image;
	}
}
