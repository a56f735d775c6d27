/*
 * Gson model of one order as HistoryAdapter shows it: plan name, amount, payment reference, status
 * code and creation time, all kept as strings.
 */
package com.alnora.jtffgameshop.new_respo.request_histroy;

import com.google.gson.annotations.SerializedName;

public class Datum{

	@SerializedName("pname")
	private String pname;

	@SerializedName("amount")
	private String amount;

	@SerializedName("payment_reference")
	private String paymentReference;

	@SerializedName("status")
	private String status;

	@SerializedName("created_at")
	private String createdAt;

	public String getPname(){
		return pname;
	}

	public String getAmount(){
		return amount;
	}

	public String getPaymentReference(){
		return paymentReference;
	}

	/**
	 * Compared as text. "1" and "2" pick the Completed and Cancelled labels, and any other value
	 * shows as Pending.
	 */
	public String getStatus(){
		return status;
	}

	public String getCreatedAt(){
		return createdAt;
	}
}
