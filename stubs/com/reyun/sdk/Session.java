package com.reyun.sdk;

import android.util.Log;

import com.reyun.common.ReYunConst;

import java.util.Arrays;

/** Stand-in: a ReYun session that logs each call. */
final class Session {
	private final String tag;
	private String appKey;
	private String channelId;

	Session(String tag) {
		this.tag = tag;
	}

	void init(String appKey, String channelId) {
		this.appKey = appKey;
		this.channelId = channelId;
		send("init");
	}

	void send(String event, Object... values) {
		if (appKey == null) {
			Log.w(tag, event + " dropped: init was not called");
		} else if (ReYunConst.DebugMode) {
			Log.d(tag, event + " key=" + appKey + " channel=" + channelId + " " + Arrays.toString(values));
		}
	}

	void exit() {
		send("exit");
		appKey = null;
	}
}
