/*
 * Runs the demo flow once and prints each queued callback line. The flow launches MainActivity,
 * clicks each of its buttons, logs in through the adapter, submits game info and pays. It then
 * resumes and stops, logs out and exits. Extending JobsTest reuses its setup and server, and it
 * also makes JUnit run every inherited test in this class.
 */
package com.example.main;

import android.content.Intent;
import android.view.ViewGroup;

import com.belsanex.cn.ganga.cyou.stub.*;
import com.belsanex.cn.ganga.helper.*;
import com.zenvoza.usdk.api.*;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start (see README). */
public class StartExample extends JobsTest {

	@Test
	public void run() throws Exception {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		MainActivity screen = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		ViewGroup buttons = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			buttons.getChildAt(i).performClick();
		}
		userManager.login(screen, null);
		answerLogin("player1");
		System.out.println(next());
		ZenvoZaSDK.submitGameInfo(screen, new GameInfo());
		ZenvoZaSDK.pay(screen, new PayParams("{\"amount\":\"6\"}"), payListener);
		System.out.println(next());
		ZenvoZaSDK.onResume(screen);
		ZenvoZaSDK.onStop(screen);
		userManager.logout(screen, null);
		System.out.println(next());
		new ZenvoZaExiter().exit(screen, recorder(SFOnlineExitListener.class));
		System.out.println(next());
	}
}
