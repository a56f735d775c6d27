/*
 * Gson model of one history entry: amount, timestamp and remarks, all kept as the strings the
 * reply sends.
 */
package com.alnora.jtffgameshop.new_respo.SubscriptionHistory;

import com.google.gson.annotations.SerializedName;

public class Datum{

	@SerializedName("amount")
	private String amount;

	@SerializedName("timestamp")
	private String timestamp;

	@SerializedName("remarks")
	private String remarks;

	public String getAmount(){
		return amount;
	}

	public String getTimestamp(){
		return timestamp;
	}

	public String getRemarks(){
		return remarks;
	}
}
