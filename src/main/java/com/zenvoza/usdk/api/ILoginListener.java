package com.zenvoza.usdk.api;

/**
 * Held in a static AbsSDKPlugin field that every plug-in instance shares.
 */
public interface ILoginListener {
	void onLoginSuccess(UserInfo userInfo);
	void onLoginFailed(String message);
	void onLogout();
}
