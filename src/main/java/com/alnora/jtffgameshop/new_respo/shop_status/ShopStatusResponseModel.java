/*
 * Gson model of the shop status reply. It holds a boolean status flag, the shop state and message,
 * and two parallel groups of popup status, text and image strings; the second group's keys end in
 * 2.
 */
package com.alnora.jtffgameshop.new_respo.shop_status;

import com.google.gson.annotations.SerializedName;

public class ShopStatusResponseModel{

	@SerializedName("status")
	private boolean status;

	@SerializedName("shop_status")
	private String shopStatus;

	@SerializedName("shop_msg")
	private String shopMsg;

	@SerializedName("popup_status")
	private String popupStatus;

	@SerializedName("popup_text")
	private String popupText;

	@SerializedName("popup_image")
	private String popupImage;

	/**
	 * Start of the second popup group. Its three fields mirror the first group and are read
	 * through the getters whose names end in 2.
	 */
	@SerializedName("popup_status2")
	private String popupStatus2;

	@SerializedName("popup_text2")
	private String popupText2;

	@SerializedName("popup_image2")
	private String popupImage2;

	/**
	 * A primitive, so it reads false when the status key is absent.
	 */
	public boolean isStatus(){
		return status;
	}

	public String getShopStatus(){
		return shopStatus;
	}

	public String getshopmsg(){
		return shopMsg;
	}

	public String getPopupStatus(){
		return popupStatus;
	}

	public String getPopupText(){
		return popupText;
	}

	public String getPopupImage(){
		return popupImage;
	}

	public String getPopupStatus2(){
		return popupStatus2;
	}

	public String getPopupText2(){
		return popupText2;
	}

	public String getPopupImage2(){
		return popupImage2;
	}
}
