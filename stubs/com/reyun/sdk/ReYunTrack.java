package com.reyun.sdk;

import android.content.Context;

/** Stand-in: the ReYun tracking SDK. */
public class ReYunTrack {
	private static final Session session = new Session("ReYunTrack");

	public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
		session.init(appKey, channelId);
	}

	public static void setLoginSuccessBusiness(String accountId) {
		session.send("login", accountId);
	}

	public static void setRegisterWithAccountID(String accountId) {
		session.send("register", accountId);
	}

	public static void setPaymentStart(String accountId, String transactionId, String iapName, float amount) {
		session.send("paymentStart", accountId, transactionId, iapName, amount);
	}

	public static void setPayment(String accountId, String transactionId, String iapName, float amount) {
		session.send("payment", accountId, transactionId, iapName, amount);
	}

	public static void setEvent(String eventName) {
		session.send("event", eventName);
	}

	public static void exitSdk() {
		session.exit();
	}
}
