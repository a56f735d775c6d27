/*
 * Gson model that keeps only the message ProfileFragment shows in a toast after an update.
 */
package com.alnora.jtffgameshop.response;

import com.google.gson.annotations.SerializedName;

public class UpdateUserResponse{

	@SerializedName("message")
	private String message;

	public String getMessage(){
		return message;
	}
}
