/*
 * Gson model of one transaction: transaction id, amount, creation time, sender id, sender name and
 * status, each kept as a string.
 */
package com.alnora.jtffgameshop.new_respo.transaction;

import com.google.gson.annotations.SerializedName;

public class Datum{

	/**
	 * Kept as the exact text sent, so an id with leading zeros keeps them.
	 */
	@SerializedName("txn_id")
	private String txnId;

	@SerializedName("amount")
	private String amount;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("sender_id")
	private String senderId;

	@SerializedName("sender_name")
	private String senderName;

	@SerializedName("status")
	private String status;

	public String getTxnId(){
		return txnId;
	}

	public String getAmount(){
		return amount;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getSenderid(){
		return senderId;
	}

	public String getSendername(){
		return senderName;
	}

	public String getStatus(){
		return status;
	}
}
