/*
 * Gson model of the id, name and mobile number in a login reply's data object, all kept as
 * strings.
 */
package com.alnora.jtffgameshop.response.login;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("id")
	private String id;

	@SerializedName("name")
	private String name;

	@SerializedName("mobile_no")
	private String mobileNo;

	public String getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getMobileNo(){
		return mobileNo;
	}
}
