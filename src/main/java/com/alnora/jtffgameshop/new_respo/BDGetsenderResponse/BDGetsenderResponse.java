/*
 * Gson model of a reply that holds a status flag and four strings, each keyed by a payment service
 * name and read through its own getter.
 */
package com.alnora.jtffgameshop.new_respo.BDGetsenderResponse;

import com.google.gson.annotations.SerializedName;

public class BDGetsenderResponse{

	@SerializedName("status")
	private boolean status;

	@SerializedName("bkash")
	private String bkash;

	@SerializedName("nagad")
	private String nagad;

	@SerializedName("rocket")
	private String rocket;

	@SerializedName("upay")
	private String upay;

	/**
	 * status is a primitive, so it reads false when the key is absent.
	 */
	public boolean getStatus(){
		return status;
	}

	public String getBkash(){
		return bkash;
	}

	public String getNagad(){
		return nagad;
	}

	public String getRocket(){
		return rocket;
	}

	public String getUpay(){
		return upay;
	}
}
