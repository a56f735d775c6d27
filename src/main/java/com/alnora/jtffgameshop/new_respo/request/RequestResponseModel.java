/*
 * Gson model of a reply that carries a status flag and a message. status reads false when the key
 * is absent.
 */
package com.alnora.jtffgameshop.new_respo.request;

import com.google.gson.annotations.SerializedName;

public class RequestResponseModel{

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
