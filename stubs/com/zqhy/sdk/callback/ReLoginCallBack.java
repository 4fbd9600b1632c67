package com.zqhy.sdk.callback;

/** Stand-in: a BT game SDK type. */
public interface ReLoginCallBack {
	void onReLogin();
}
