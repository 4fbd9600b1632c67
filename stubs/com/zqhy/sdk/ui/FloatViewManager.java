package com.zqhy.sdk.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.zqhy.sdk.platform.btgame.BTGameSDKApi;

/** Stand-in: the BT game SDK's float view. */
public class FloatViewManager {
	private static FloatViewManager instance;
	private final WindowManager windowManager;
	private final Button floatView;

	private FloatViewManager(Context context) {
		windowManager = context.getSystemService(WindowManager.class);
		floatView = new Button(context);
		floatView.setText("Switch account");
		floatView.setOnClickListener(v -> BTGameSDKApi.getInstance().reLoginCallBack.onReLogin());
	}

	public static FloatViewManager getInstance(Context context) {
		if (instance == null) {
			instance = new FloatViewManager(context);
		}
		return instance;
	}

	public void showFloat() {
		if (floatView.getParent() == null) {
			windowManager.addView(floatView, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY));
		}
		floatView.setVisibility(View.VISIBLE);
	}

	public void hideFloat() {
		floatView.setVisibility(View.GONE);
	}

	public void destroyFloat() {
		if (floatView.getParent() != null) {
			windowManager.removeViewImmediate(floatView);
		}
	}
}
