/*
 * Builds the plug-in lazily on the first call with any Activity and keeps it in a static field, so
 * one plug-in serves every later call and Activity. Each call also adds its Activity to the
 * plug-in's set for finishAllActivitys. The login listener can be set before any plug-in exists
 * because it lives in AbsSDKPlugin.
 */
package com.zenvoza.usdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.zenvoza.usdk.bridge.AbsSDKPlugin;

import java.io.InputStream;

import org.json.JSONObject;

/** The USDK facade: hands each call to the plug-in that the config names. */
public final class ZenvoZaSDK {
	private static AbsSDKPlugin plugin;

	/**
	 * Attaches the config before onApplicationCreate runs, so that hook can already read mConfig.
	 * A missing asset, plugin key or public Context constructor throws IllegalStateException and
	 * leaves plugin null, so the next call tries again.
	 */
	private static AbsSDKPlugin plugin(Activity activity) {
		if (plugin == null) {
			Application application = activity.getApplication();
			try (InputStream in = application.getAssets().open("zenvoza_usdk.json")) {
				JSONObject config = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
				plugin = (AbsSDKPlugin) Class.forName(config.getString("plugin"))
						.getConstructor(Context.class).newInstance(application);
				plugin.mConfig = config;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			plugin.onApplicationCreate(application);
		}
		plugin.mActivities.add(activity);
		return plugin;
	}

	public static void setLoginListener(ILoginListener listener) {
		AbsSDKPlugin.sLoginListener = listener;
	}

	public static void login(Activity activity) {
		plugin(activity).login(activity);
	}

	public static void logout(Activity activity) {
		plugin(activity).logout(activity);
	}

	/**
	 * The listener is replaced before pay starts, so results reach the newest caller; plugin is
	 * non-null on the next line because plugin(activity) just ran.
	 */
	public static void pay(Activity activity, PayParams params, IPayListener listener) {
		plugin(activity).mPayListener = listener;
		plugin.pay(activity, params);
	}

	public static void submitGameInfo(Activity activity, GameInfo gameInfo) {
		plugin(activity).onSubmitGameInfo(gameInfo);
	}

	public static void exit(Activity activity, GameInfo gameInfo, IExitGameListener listener) {
		plugin(activity).exit(activity, gameInfo, listener);
	}

	public static void onResume(Activity activity) {
		plugin(activity).onResume(activity);
	}

	public static void onStop(Activity activity) {
		plugin(activity).onStop(activity);
	}

	public static void onDestroy(Activity activity) {
		plugin(activity).onDestroy(activity);
	}
}
