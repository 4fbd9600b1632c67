package com.reyun.sdk;

import android.content.Context;

import java.util.Map;

/** Stand-in: the ReYun game analytics SDK. */
public class ReYunGame {
	public enum Gender { F }

	public enum QuestStatus { a }

	private static final Session session = new Session("ReYunGame");

	public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
		session.init(appKey, channelId);
	}

	public static void startHeartBeat(Context context) {
		session.send("heartbeat");
	}

	public static void setLoginWithAccountID(String accountId, int level, String serverId, String roleName,
			Gender gender, String age) {
		session.send("login", accountId, level, serverId, roleName, gender, age);
	}

	public static void setRegisterWithAccountID(String accountId, String accountType, Gender gender, String age,
			String serverId, String roleName) {
		session.send("register", accountId, accountType, gender, age, serverId, roleName);
	}

	public static void setQuest(String questId, QuestStatus status, String questType) {
		session.send("quest", questId, status, questType);
	}

	public static void setPaymentStart(String accountId, String currencyType, String orderId, float currencyAmount,
			float virtualCoinAmount, String iapName, int iapAmount) {
		session.send("paymentStart", accountId, currencyType, orderId, currencyAmount, virtualCoinAmount, iapName,
				iapAmount);
	}

	public static void setPayment(String accountId, String currencyType, String orderId, float currencyAmount,
			float virtualCoinAmount, String iapName, int iapAmount, int level) {
		session.send("payment", accountId, currencyType, orderId, currencyAmount, virtualCoinAmount, iapName,
				iapAmount, level);
	}

	public static void setEvent(String eventName, Map<String, String> extra) {
		session.send("event", eventName, extra);
	}

	public static void setEconomy(String itemName, int itemAmount, float itemTotalPrice) {
		session.send("economy", itemName, itemAmount, itemTotalPrice);
	}

	public static void exitSdk() {
		session.exit();
	}
}
