package com.belsanex.cn.ganga.helper;

/** Stand-in: the aggregator's type. */
public interface SFOnlineLoginListener {
	void onLoginSuccess(SFOnlineUser user, Object extra);
	void onLoginFailed(String message, Object extra);
	void onLogout(Object extra);
}
