/*
 * Gson model of one subscription plan: id, name, price and length in days. All four are strings,
 * so price and days have to be parsed before any arithmetic.
 */
package com.alnora.jtffgameshop.new_respo.subscription;

import com.google.gson.annotations.SerializedName;

public class Datum{

	@SerializedName("sub_plan_id")
	private String subPlanId;

	@SerializedName("sub_plan_name")
	private String subPlanName;

	@SerializedName("price")
	private String price;

	@SerializedName("no_of_days")
	private String noOfDays;

	public String getSubPlanId(){
		return subPlanId;
	}

	public String getSubPlanName(){
		return subPlanName;
	}

	public String getPrice(){
		return price;
	}

	public String getNoOfDays(){
		return noOfDays;
	}
}
