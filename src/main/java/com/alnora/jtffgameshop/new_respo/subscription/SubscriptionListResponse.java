/*
 * Gson model whose data key holds the list of subscription plans.
 */
package com.alnora.jtffgameshop.new_respo.subscription;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SubscriptionListResponse{

	@SerializedName("data")
	private List<Datum> data;

	public List<Datum> getData(){
		return data;
	}
}
