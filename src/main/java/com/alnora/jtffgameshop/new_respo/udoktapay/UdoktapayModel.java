/*
 * Gson model that keeps only the payment_url string of a reply; Gson skips every other key.
 */
package com.alnora.jtffgameshop.new_respo.udoktapay;

import com.google.gson.annotations.SerializedName;

public class UdoktapayModel{

	@SerializedName("payment_url")
	private String paymentUrl;

	public String getPaymentUrl(){
		return paymentUrl;
	}
}
