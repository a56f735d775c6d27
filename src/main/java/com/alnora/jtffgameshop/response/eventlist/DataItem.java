/*
 * Holds one item from an event-list JSON response. Gson fills it by matching each @SerializedName
 * key to its field, and the getters and setters read or replace those values. Every value is kept
 * as a String.
 */
package com.alnora.jtffgameshop.response.eventlist;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("category_id")
	private String categoryId;

	@SerializedName("pname")
	private String pname;

	/**
	 * Price stays a String, so a caller must parse it before doing any arithmetic or comparing it
	 * as a number.
	 */
	@SerializedName("price")
	private String price;

	@SerializedName("description")
	private String description;

	@SerializedName("plans_id")
	private String plansId;

	public void setCategoryId(String categoryId){
		this.categoryId = categoryId;
	}

	public String getCategoryId(){
		return categoryId;
	}

	public void setPname(String pname){
		this.pname = pname;
	}

	public String getPname(){
		return pname;
	}

	public void setPrice(String price){
		this.price = price;
	}

	public String getPrice(){
		return price;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setPlansId(String plansId){
		this.plansId = plansId;
	}

	public String getPlansId(){
		return plansId;
	}

	/**
	 * Labels each value with its JSON key rather than its Java field name. A field that is still
	 * null prints as the text null inside the quotes.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"category_id = '" + categoryId + '\'' + 
			",pname = '" + pname + '\'' + 
			",price = '" + price + '\'' + 
			",description = '" + description + '\'' + 
			",plans_id = '" + plansId + '\'' + 
			"}";
		}
}
