/*
 * Holds one plan entry from a JSON response. Gson copies each @SerializedName key into the
 * matching field, and plain getters and setters expose those values. Every value is kept as a
 * String.
 */
package com.alnora.jtffgameshop.response.plan;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("category_id")
	private String categoryId;

	@SerializedName("pname")
	private String pname;

	@SerializedName("price")
	private String price;

	@SerializedName("description")
	private String description;

	/**
	 * Identifies the plan as a String, so it can be handed straight to form-encoded calls that
	 * take String fields.
	 */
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
	 * Prints the JSON key names, not the Java field names, next to each value. A missing value
	 * shows up as null inside the quotes.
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
