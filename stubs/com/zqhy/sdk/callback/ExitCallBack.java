package com.zqhy.sdk.callback;

/** Stand-in: a BT game SDK type. */
public interface ExitCallBack {
	void onExit();
	void onContinueGame();
	void onCancel();
}
