/*
 * Base for channel plug-ins: it keeps the asset config that ZenvoZaSDK attaches, the listeners and
 * the Activities seen. It gives subclasses helpers to verify a token over HTTP, build user ids,
 * report results, toast, restart the app and finish Activities. Login results go to one static
 * listener shared by all instances, and pay results go to the listener of the latest pay.
 */
package com.zenvoza.usdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenvoza.usdk.api.*;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public abstract class AbsSDKPlugin {

	/**
	 * Absent keys read as false or an empty string through the opt getters.
	 */
	public static class TokenVerifyResponse {
		private final JSONObject answer;
		public final String uSdkToken;

		TokenVerifyResponse(JSONObject answer) {
			this.answer = answer;
			uSdkToken = answer.optString("uSdkToken");
		}

		public boolean isSuccess() {
			return answer.optBoolean("success");
		}

		public String getRespMsg() {
			return answer.optString("msg");
		}
	}

	protected Context mContext;
	public JSONObject mConfig;
	public static ILoginListener sLoginListener;
	public IPayListener mPayListener;
	public final Set<Activity> mActivities = new HashSet<>();
	private UserInfo mCurrentUser;

	public AbsSDKPlugin(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	public abstract void onApplicationCreate(Application application);

	public abstract void login(Activity activity);

	public void logout(Activity activity) {
		mCurrentUser = null;
		if (sLoginListener != null) {
			sLoginListener.onLogout();
		}
	}

	public abstract void pay(Activity activity, PayParams payParams);

	public abstract void exit(Activity activity, GameInfo gameInfo, IExitGameListener listener);

	public void onSubmitGameInfo(GameInfo gameInfo) {
	}

	public abstract void onResume(Activity activity);

	public abstract void onStop(Activity activity);

	public abstract void onDestroy(Activity activity);

	/**
	 * A config without a params object makes optJSONObject return null, so this throws
	 * NullPointerException.
	 */
	protected String getSDKParams() {
		return mConfig.optJSONObject("params").toString();
	}

	/**
	 * Channel "c" and SDK id "bt1a" give "c_bt1a"; with no channel key the result is "_bt1a".
	 */
	protected String createUSDKUserId(String sdkUserId) {
		return mConfig.optString("channel") + "_" + sdkUserId;
	}

	/**
	 * Posts the params plus userId as UTF-8 JSON to the config's verifyUrl; enabling output makes
	 * the connection a POST. Any failure returns null, so callers must check for null. Failures
	 * include a refused connection, an error status, a non-JSON reply or a missing verifyUrl.
	 */
	protected TokenVerifyResponse tokenVerify(Activity activity, String userId, Hashtable<String, Object> params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(mConfig.getString("verifyUrl")).openConnection();
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(new JSONObject(params).put("userId", userId).toString().getBytes("UTF-8"));
			}
			try (InputStream in = connection.getInputStream()) {
				return new TokenVerifyResponse(new JSONObject(new String(in.readAllBytes(), "UTF-8")));
			}
		} catch (Exception e) {
			return null;
		}
	}

	protected void setCurrentUser(UserInfo user) {
		mCurrentUser = user;
	}

	protected void notifyLoginSuccess(UserInfo user) {
		if (sLoginListener != null) {
			sLoginListener.onLoginSuccess(user);
		}
	}

	protected void notifyLoginFailed(String message) {
		if (sLoginListener != null) {
			sLoginListener.onLoginFailed(message);
		}
	}

	/**
	 * Assumes ZenvoZaSDK.pay set mPayListener; called before any pay, this throws
	 * NullPointerException.
	 */
	protected void notifyPaySuccess() {
		mPayListener.onPaySuccess();
	}

	protected void notifyPayFailed(String message) {
		mPayListener.onPayFailed(message);
	}

	protected void notifyPayCancel() {
		mPayListener.onPayCancel();
	}

	protected void showMsg(String message) {
		Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Starts the launcher Activity in a fresh, cleared task first, since nothing runs after
	 * killProcess.
	 */
	protected void restartApp(Context context) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	protected void finishAllActivitys() {
		for (Activity activity : mActivities) {
			activity.finish();
		}
		// Emptying the set drops the finished Activities, so a later call does not touch them
		// again.
		mActivities.clear();
	}
}
