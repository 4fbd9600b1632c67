package com.zqhy.sdk.callback;

/** Stand-in: a BT game SDK type. */
public interface InitCallBack {
	void onInitSuccess();
	void onInitFailure(String message);
}
