package com.alnora.jtffgameshop.new_respo.udoktapay;

import com.google.gson.annotations.SerializedName;

public class UdoktapayModel{

	@SerializedName("status")
	private boolean status;

	@SerializedName("payment_url")
	private String paymentUrl;

	public boolean isStatus(){
		return status;
	}

	public String getPaymentUrl(){
		return paymentUrl;
	}
}
