package com.zqhy.sdk.callback;

/** Stand-in: a BT game SDK type. */
public interface PayCallBack {
	void onPaySuccess(String message);
	void onPayFailure(String message);
	void onPayCancel();
}
