package com.zqhy.sdk.callback;

/** Stand-in: a BT game SDK type. */
public interface LoginCallBack {
	void onLoginSuccess(String uid, String username, String token);
	void onLoginCancel();
	void onLoginFailure(String message);
}
