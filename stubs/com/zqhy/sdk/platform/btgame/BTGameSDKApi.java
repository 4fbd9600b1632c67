package com.zqhy.sdk.platform.btgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.zqhy.sdk.callback.*;
import com.zqhy.sdk.model.PayParams;

import java.util.UUID;

/** Stand-in: the BT game SDK (sign-in and billing). */
public class BTGameSDKApi {
	private static final BTGameSDKApi instance = new BTGameSDKApi();
	public ReLoginCallBack reLoginCallBack = () -> {
	};
	/** Only tests set it. */
	private boolean paid;

	public static BTGameSDKApi getInstance() {
		return instance;
	}

	public void init(Activity activity, int pid, String appKey, InitCallBack callBack) {
		if (pid == 0 || TextUtils.isEmpty(appKey)) {
			callBack.onInitFailure("BT init failed: pid or appKey missing");
		} else {
			callBack.onInitSuccess();
		}
	}

	public void registerReLoginCallBack(ReLoginCallBack callBack) {
		reLoginCallBack = callBack;
	}

	public void login(Activity activity, LoginCallBack callBack) {
		EditText account = new EditText(activity);
		account.setId(android.R.id.edit);
		new AlertDialog.Builder(activity).setTitle("BT account").setView(account).setCancelable(false)
				.setPositiveButton("OK", (dialog, which) -> {
					String name = account.getText().toString().trim();
					if (name.isEmpty()) {
						callBack.onLoginFailure("Enter an account");
					} else {
						callBack.onLoginSuccess("bt" + Integer.toHexString(name.hashCode()), name, UUID.randomUUID().toString());
					}
				})
				.setNegativeButton("Cancel", (dialog, which) -> callBack.onLoginCancel()).show();
	}

	public void pay(Activity activity, PayParams payParams, PayCallBack callBack) {
		String order = payParams.amount + " on server " + payParams.serverid;
		if (paid) {
			callBack.onPaySuccess("paid " + order);
		} else {
			callBack.onPayFailure("unpaid: " + order);
		}
	}

	public void exit(Activity activity, ExitCallBack callBack, Object extra) {
		callBack.onExit();
	}
}
