package com.alnora.jtffgameshop.response;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordResponse{

	@SerializedName("status")
	private boolean status;

	@SerializedName("message")
	private String message;

	public boolean isStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}
}
