/*
 * Gson model that wraps the profile Data with a status flag. ProfileFragment fills its fields only
 * when the flag is true.
 */
package com.alnora.jtffgameshop.new_respo.user_profile;

import com.google.gson.annotations.SerializedName;

public class UserProfileResponseModel{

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
