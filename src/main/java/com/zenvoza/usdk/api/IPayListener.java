package com.zenvoza.usdk.api;

/**
 * Stored per plug-in by ZenvoZaSDK.pay, replacing the previous pay's listener.
 */
public interface IPayListener {
	void onPaySuccess();
	void onPayFailed(String message);
	void onPayCancel();
}
