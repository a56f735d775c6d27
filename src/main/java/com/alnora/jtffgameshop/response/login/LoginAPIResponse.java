/*
 * Gson model that wraps the login Data with the reply's status flag.
 */
package com.alnora.jtffgameshop.response.login;

import com.google.gson.annotations.SerializedName;

public class LoginAPIResponse{

	@SerializedName("status")
	private boolean status;

	@SerializedName("data")
	private Data data;

	public boolean isStatus(){
		return status;
	}

	public Data getData(){
		return data;
	}
}
