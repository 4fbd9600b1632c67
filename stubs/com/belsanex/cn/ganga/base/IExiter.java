package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

/** Stand-in: the aggregator's type. */
public interface IExiter {
	void exit(Activity activity, SFOnlineExitListener listener);
}
