package com.alnora.jtffgameshop.response.WalletRequestBD;

import com.google.gson.annotations.SerializedName;

public class WalletRequestResponse{

	@SerializedName("status")
	private boolean status;

	@SerializedName("message")
	private String message;

	public boolean getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}
}
