/*
 * Gson model of a coupon reply: status flag, message, and an amount kept as a string that callers
 * must parse before any arithmetic.
 */
package com.alnora.jtffgameshop.response.ValidateCoupon;

import com.google.gson.annotations.SerializedName;

public class ValidateCoupon{

	@SerializedName("status")
	private boolean status;

	@SerializedName("message")
	private String message;

	@SerializedName("amount")
	private String amount;

	public boolean getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public String getAmount(){
		return amount;
	}
}
