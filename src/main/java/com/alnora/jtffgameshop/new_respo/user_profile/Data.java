/*
 * Gson model of a user's profile. It holds name, e-mail and mobile, wallet balance, a subscribed
 * flag with the plan name, and the subscription start and end, every one a string.
 */
package com.alnora.jtffgameshop.new_respo.user_profile;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("name")
	private String name;

	@SerializedName("email")
	private String email;

	@SerializedName("mobile_no")
	private String mobileNo;

	/**
	 * A string, so a balance such as "150.00" reaches callers unparsed. AppTest's walletOf reads
	 * this same key straight from the reply.
	 */
	@SerializedName("wallet_balance")
	private String walletBalance;

	@SerializedName("is_subscribed")
	private String isSubscribed;

	@SerializedName("subscribed_plan")
	private String subscribedPlan;

	@SerializedName("subscription_start")
	private String subscriptionStart;

	@SerializedName("subscription_end")
	private String subscriptionEnd;

	public String getName(){
		return name;
	}

	public String getEmail(){
		return email;
	}

	public String getMobileNo(){
		return mobileNo;
	}

	public String getWalletBalance(){
		return walletBalance;
	}

	public String getIsSubscribed(){
		return isSubscribed;
	}

	public String getSubscribedPlan(){
		return subscribedPlan;
	}

	public String getSubscriptionStart(){
		return subscriptionStart;
	}

	public String getSubscriptionEnd(){
		return subscriptionEnd;
	}
}
