/*
 * Gson model that keeps only a reply's boolean status, which reads false when the key is absent.
 */
package com.alnora.jtffgameshop.response.WalletRequestBD;

import com.google.gson.annotations.SerializedName;

public class WalletRequestResponse{

	@SerializedName("status")
	private boolean status;

	public boolean getStatus(){
		return status;
	}
}
