/*
 * Gson model of one category as CategoryAdapter uses it: id, name, image, rules, and the
 * single_order and purchased flags. All of them are kept as strings.
 */
package com.alnora.jtffgameshop.response.catlist;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("category_id")
	private String categoryId;

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("image")
	private String image;

	/**
	 * CategoryAdapter compares this with the text "1" to decide whether the category is a one-time
	 * offer.
	 */
	@SerializedName("single_order")
	private String singleOrder;

	@SerializedName("purchased")
	private String purchased;

	@SerializedName("cat_rules")
	private String catRules;

	public String getCategoryId(){
		return categoryId;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public String getImage(){
		return image;
	}

	public String getSingleOrder(){
		return singleOrder;
	}

	public String getPurchased(){
		return purchased;
	}

	public String getcatrules(){
		return catRules;
	}
}
