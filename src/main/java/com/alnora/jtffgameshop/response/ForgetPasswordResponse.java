/*
 * Gson model that keeps only a reply's boolean status, which reads false when the key is absent.
 */
package com.alnora.jtffgameshop.response;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordResponse{

	@SerializedName("status")
	private boolean status;

	public boolean isStatus(){
		return status;
	}
}
