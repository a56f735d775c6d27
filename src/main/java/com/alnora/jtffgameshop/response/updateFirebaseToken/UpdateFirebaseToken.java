/*
 * Gson model that keeps only a reply's boolean status, which reads false when the key is absent.
 */
package com.alnora.jtffgameshop.response.updateFirebaseToken;

import com.google.gson.annotations.SerializedName;

public class UpdateFirebaseToken{

	@SerializedName("status")
	private boolean status;

	public boolean getStatus(){
		return status;
	}
}
