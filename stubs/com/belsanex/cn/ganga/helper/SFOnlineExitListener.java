package com.belsanex.cn.ganga.helper;

/** Stand-in: the aggregator's type. */
public interface SFOnlineExitListener {
	void onSDKExit(boolean exit);
}
