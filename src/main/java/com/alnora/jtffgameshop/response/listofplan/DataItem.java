/*
 * Gson model of a listed plan. It inherits the fields of the plan DataItem and adds subscription
 * price, status and image, all strings.
 */
package com.alnora.jtffgameshop.response.listofplan;

import com.google.gson.annotations.SerializedName;

public class DataItem extends com.alnora.jtffgameshop.response.plan.DataItem{

	@SerializedName("subscription_price")
	private String subscriptionPrice;

	@SerializedName("status")
	private String status;

	@SerializedName("image")
	private String image;

	public String getSubscriptionPrice(){
		return subscriptionPrice;
	}

	public String getStatus(){
		return status;
	}

	public String getImage(){
		return image;
	}
}
