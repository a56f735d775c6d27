/*
 * Gson model whose data key holds the list of history entries. The list is null when the key is
 * missing.
 */
package com.alnora.jtffgameshop.new_respo.SubscriptionHistory;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SubscriptionHisResponseModel{

	@SerializedName("data")
	private List<Datum> data;

	public List<Datum> getData(){
		return data;
	}
}
