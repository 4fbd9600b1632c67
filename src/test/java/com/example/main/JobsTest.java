/*
 * Robolectric tests for the USDK facade, the aggregator adapters ZenvoZaUserManager and
 * ZenvoZaExiter, and MainActivity. They run against a local verify server and the BT game and
 * ReYun classes of this build. Every callback a recorder proxy gets is queued in heard as one text
 * line, which next waits for. Login goes through a real dialog that answerLogin answers.
 */
package com.example.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belsanex.cn.ganga.cyou.stub.*;
import com.belsanex.cn.ganga.helper.*;
import com.sun.net.httpserver.HttpServer;
import com.zenvoza.usdk.api.*;
import com.zenvoza.usdk.bridge.AbsSDKPlugin;
import com.zenvoza.usdk.server.VerifyServer;
import com.zqhy.sdk.platform.btgame.BTGameSDKApi;
import com.zqhy.sdk.ui.FloatViewManager;

import java.lang.reflect.Proxy;
import java.util.concurrent.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	final BlockingQueue<String> heard = new LinkedBlockingQueue<>();
	final ZenvoZaUserManager userManager = new ZenvoZaUserManager();
	final IPayListener payListener = recorder(IPayListener.class);
	Activity activity;
	private HttpServer server;

	<T> T recorder(Class<T> type) {
		// Every call adds the method name plus its first argument, with an SFOnlineUser written as
		// "id token". A call with no arguments gives just the name, while
		// SFOnlineLoginListener.onLogout(null) gives "onLogout null". The handler's return is
		// ignored, as all these methods are void.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
				heard.add(method.getName() + (args == null ? "" : " " + (args[0] instanceof SFOnlineUser user
						? user.getId() + " " + user.getToken() : args[0])))));
	}

	@Before
	public void startSdk() throws Exception {
		// Clearing the cached plug-in and float view makes each test reload the config and build a
		// new button. The BTGameSDKApi singleton is kept, so tests that change it must restore it.
		ReflectionHelpers.setStaticField(ZenvoZaSDK.class, "plugin", null);
		ReflectionHelpers.setStaticField(FloatViewManager.class, "instance", null);
		server = VerifyServer.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		userManager.setUserListener(activity, recorder(SFOnlineLoginListener.class));
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	static void answerLogin(String account) {
		// A null account presses Cancel; any other text, even empty, is typed and confirmed, and
		// idling then runs the callbacks the click queued.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		if (account != null) {
			((EditText) dialog.findViewById(android.R.id.edit)).setText(account);
		}
		dialog.getButton(account == null ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Gives null after five seconds, so a missing callback fails the assertion instead of hanging
	 * the test.
	 */
	String next() throws InterruptedException {
		return heard.poll(5, TimeUnit.SECONDS);
	}

	private void login(String account) {
		ZenvoZaSDK.login(activity);
		answerLogin(account);
	}

	private void pay(String serverPayData) {
		ZenvoZaSDK.pay(activity, new PayParams(serverPayData), payListener);
	}

	private static void assertLogged(String tag, String... lines) {
		for (String line : lines) {
			// "login x, y" becomes the regex "login key=YOUR_REYUN_APP_KEY channel=320110 \[x,
			// y\]", the line Session logs in debug mode. So expected lines are themselves regexes,
			// and "init " means an empty value list.
			String regex = line.replaceFirst(" ", " key=YOUR_REYUN_APP_KEY channel=320110 \\\\[") + "\\]";
			assertTrue(line, ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.matches(regex)));
		}
	}

	@Test
	public void eachButtonReachesReYunWithTheScreensValuesAfterInit() {
		var screen = Robolectric.buildActivity(MainActivity.class).setup();
		ViewGroup buttons = (ViewGroup) screen.get().findViewById(com.hlytt.zenvoza.R.id.track_exit).getParent();
		for (int i = 0; i < buttons.getChildCount(); i++) {
			buttons.getChildAt(i).performClick();
			if (i == 0) {
				screen.pause().resume();
			}
		}
		String account = "1\\d{6}";
		// The backreferences require the two logged amounts to match, and in payment also the iap
		// amount and the level.
		assertLogged("ReYunGame", "init ", "heartbeat ", "login " + account + ", [1-5]?\\d, servid, name, F, 18",
				"register " + account + ", testType, F, 18, test01, testName", "quest 3001, a, daily",
				"paymentStart " + account + ", test, test, (\\S+), \\1, iapName, \\d+",
				"payment " + account + ", test, test, (\\S+), \\1, iapName, (\\d+), \\2", "event testEvent, null",
				"economy testItem, 10, 200.0", "exit ");
		assertLogged("ReYunTrack", "init ", "login " + account, "register " + account,
				"paymentStart " + account + ", test, test, \\S+", "payment " + account + ", test, test, \\S+",
				"event test", "exit ");
		// Clicked again after every button has run, exit included, the fourth button must find the
		// game session reset.
		buttons.getChildAt(3).performClick();
		assertTrue(ShadowLog.getLogsForTag("ReYunGame").stream()
				.anyMatch(log -> log.msg.equals("quest dropped: init was not called")));
	}

	@Test
	public void loginUsesTheSdkParamsRetriesAfterAFailedInitOrCancelAndFailsWhenTheServerIsDown() throws Exception {
		ZenvoZaSDK.onStop(activity);
		AbsSDKPlugin plugin = ReflectionHelpers.getStaticField(ZenvoZaSDK.class, "plugin");
		Object params = plugin.mConfig.remove("params");
		// An empty params object makes BT init fail for want of pid and appKey, and login must
		// then toast that message.
		plugin.mConfig.put("params", new JSONObject());
		plugin.onApplicationCreate(activity.getApplication());
		ZenvoZaSDK.login(activity);
		assertEquals("BT init failed: pid or appKey missing", ShadowToast.getTextOfLatestToast());
		plugin.mConfig.put("params", params);
		plugin.onApplicationCreate(activity.getApplication());
		// A cancel first must leave login usable. The id is the channel prefix, then bt and the
		// account's hash in hex.
		login(null);
		login("bob");
		assertTrue(next().startsWith("onLoginSuccess lehihibt_bt"));
		// With the server stopped, tokenVerify returns null and login must report failure.
		server.stop(0);
		login("bob");
		assertEquals("onLoginFailed 登录失败.", next());
	}

	@Test
	public void payIsUnpaidUnlessSetPaidAndEmptyDataDoesNothing() throws Exception {
		// The expected text is "unpaid: " plus the amount, written as a float, and the serverid.
		pay("{\"amount\":\"12.5\",\"serverid\":\"7\"}");
		assertEquals("onPayFailed unpaid: 12.5 on server 7", next());
		ReflectionHelpers.setField(BTGameSDKApi.getInstance(), "paid", true);
		pay("{\"amount\":\"1\"}");
		// Reset before asserting, so that a failed assertion cannot leave the shared singleton
		// paying in later tests.
		ReflectionHelpers.setField(BTGameSDKApi.getInstance(), "paid", false);
		assertEquals("onPaySuccess", next());
		pay("");
		// A poll without a timeout checks at once that empty pay data produced no callback.
		assertNull(heard.poll());
	}

	@Test
	public void theLastSubmittedServerIdIsThePayFallback() throws Exception {
		GameInfo gameInfo = new GameInfo();
		gameInfo.setServerId("9");
		ZenvoZaSDK.submitGameInfo(activity, gameInfo);
		// A later submit with a null server id must not replace 9.
		ZenvoZaSDK.submitGameInfo(activity, new GameInfo());
		pay("{\"amount\":\"6\"}");
		assertEquals("onPayFailed unpaid: 6.0 on server 9", next());
	}

	@Test
	public void theFloatViewFollowsTheActivityAndRestartsTheApp() throws Exception {
		ZenvoZaSDK.login(activity);
		ZenvoZaSDK.onResume(activity);
		View floatView = ReflectionHelpers.getField(FloatViewManager.getInstance(activity), "floatView");
		assertNotNull(floatView.getParent());
		ZenvoZaSDK.onStop(activity);
		assertEquals(View.GONE, floatView.getVisibility());
		// The click runs the BT re-login callback, which is expected to relaunch MainActivity and
		// kill the process.
		floatView.performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		ZenvoZaSDK.onDestroy(activity);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(floatView.getParent());
	}

	@Test
	public void exitFinishesTheActivitiesTellsTheGameAndKillsTheProcess() throws Exception {
		ZenvoZaSDK.exit(activity, new GameInfo(), recorder(IExitGameListener.class));
		assertTrue(activity.isFinishing());
		assertEquals("onSdkExit", next());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void theAdaptersGameHearsLoginSuccessFailureAndLogout() throws Exception {
		userManager.login(activity, null);
		answerLogin("erin");
		// The id is the channel prefix, then bt and hex digits, and the token must be a
		// 36-character UUID.
		assertTrue(next().matches("onLoginSuccess lehihibt_bt[0-9a-f]+ [0-9a-f-]{36}"));
		userManager.login(activity, null);
		answerLogin("");
		assertEquals("onLoginFailed Enter an account", next());
		userManager.logout(activity, null);
		assertEquals("onLogout null", next());
	}

	@Test
	public void theAdaptersExitTellsTheGameTrue() throws Exception {
		new ZenvoZaExiter().exit(activity, recorder(SFOnlineExitListener.class));
		assertEquals("onSDKExit true", next());
	}
}
