/*
 * Gson model that keeps only the message string of a reply; Gson skips every other key.
 */
package com.alnora.jtffgameshop.new_respo.SubscriptionModel;

import com.google.gson.annotations.SerializedName;

public class SubscriptionResponse{

	@SerializedName("message")
	private String message;

	public String getMessage(){
		return message;
	}
}
