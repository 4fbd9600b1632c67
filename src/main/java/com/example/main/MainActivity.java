/*
 * A demo screen where each button makes one call into the ReYunGame or ReYunTrack tracking APIs.
 * onCreate turns on the SDK debug flag, inflates the layout and registers this activity as the one
 * click listener for all fourteen buttons. onClick then picks the call by view id. Account ids,
 * levels and amounts come from Math.random, so repeated taps send different values. onResume
 * starts the ReYunGame heartbeat each time the activity resumes.
 */
package com.example.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.pushwoosh.R;
import com.reyun.common.ReYunConst;
import com.reyun.sdk.ReYunGame;
import com.reyun.sdk.ReYunTrack;

public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	public void onClick(View v) {

		// Each case handles one button id. The game_* ids go to ReYunGame and the track_* ids go
		// to ReYunTrack.
		switch (v.getId()) {
		// SDK初始化
		case R.id.game_init:
			ReYunGame.initWithKeyAndChannelId(getApplicationContext(), "YOUR_REYUN_APP_KEY", "320110");
			break;
		// SDK登录接口调用
		case R.id.game_login:
			// 示例中的用户账号是采用随机数生成的
			int accountid = 1000000 + (int) (Math.random() * 1000000);
			// Truncation gives a level from 0 to 59.
			int level = (int) (Math.random() * 60);
			ReYunGame.setLoginWithAccountID(String.valueOf(accountid), level, "servid", "name", ReYunGame.Gender.F, "18");
			break;
		// SDK注册接口调用
		case R.id.game_register:
			// Uses the same seven-digit range as the login id, drawn again, so it is unrelated to
			// any earlier login id.
			int regAccountid = 1000000 + (int) (Math.random() * 1000000);
			ReYunGame.setRegisterWithAccountID(String.valueOf(regAccountid), "testType", ReYunGame.Gender.F, "18", "test01",
					"testName");
			break;
		// 退出
		case R.id.game_exit:
			ReYunGame.exitSdk();
			break;
		// 任务
		case R.id.game_quest:
			ReYunGame.setQuest("3001", ReYunGame.QuestStatus.a, "daily");
			break;
		// SDK开始充值接口
		case R.id.game_payment:
			int paymentAccountID = 1000000 + (int) (Math.random() * 1000000);
			String currencyType = "test";
			String orderId = "test";
			// Gives an amount in the range 0 to less than 648. The same float goes into both
			// amount arguments, and its truncated int fills the integer ones, so 323.7 is sent as
			// 323.
			float currencyAmount = 648.0F * (float) Math.random();
			String iapName = "iapName";
			// The start and completion calls run back to back and share the account, order id and
			// amount, so both report the same purchase.
			ReYunGame.setPaymentStart(String.valueOf(paymentAccountID), currencyType, orderId,
					currencyAmount, currencyAmount, iapName, (int) currencyAmount);
			// SDK充值完成接口
			ReYunGame.setPayment(String.valueOf(paymentAccountID), currencyType, orderId,
					currencyAmount, currencyAmount, iapName, (int) currencyAmount, (int) currencyAmount);
			break;
		case R.id.game_event:
			// 通用事件
			ReYunGame.setEvent("testEvent", null);
			break;
		case R.id.game_economy:
			// Sends a fixed item name with an integer 10 and a float 200.0.
			ReYunGame.setEconomy("testItem", 10, 200.0F);

			break;
		////////////////// 以下为ReYunTrack部分代码
		case R.id.track_init:
			// SDK初始化
			ReYunTrack.initWithKeyAndChannelId(getApplicationContext(), "YOUR_REYUN_APP_KEY", "320110");

			break;

		case R.id.track_login:
			// SDK登录接口调用
			int loginAccountid = 1000000 + (int) (Math.random() * 1000000);

			// The id is drawn fresh on each tap, so it never matches an id sent by game_login.
			ReYunTrack.setLoginSuccessBusiness(String.valueOf(loginAccountid));

			break;

		case com.hlytt.zenvoza.R.id.track_register:
			// SDK注册接口调用
			int regid = 1000000 + (int) (Math.random() * 1000000);

			ReYunTrack.setRegisterWithAccountID(String.valueOf(regid));
			break;

		case com.hlytt.zenvoza.R.id.track_payment:
			// SDK开始充值接口
			int payStartid = 1000000 + (int) (Math.random() * 1000000);
			// Same 0 to 648 range as the game payment. Here the amount stays a float for both the
			// start and completion calls.
			float currencyAmount1 = (float) Math.random() * 648.0F;
			String transactionId1 = "test";
			String iapName1 = "test";
			ReYunTrack.setPaymentStart(String.valueOf(payStartid), transactionId1, iapName1, currencyAmount1);
			// SDK充值完成接口
			ReYunTrack.setPayment(String.valueOf(payStartid), transactionId1, iapName1, currencyAmount1);
			break;
		case com.hlytt.zenvoza.R.id.track_event:
			// 通用事件
			ReYunTrack.setEvent("test");
			break;
		case com.hlytt.zenvoza.R.id.track_exit:
			// 退出
			ReYunTrack.exitSdk();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Set before the layout is built, so debug mode is already on for every SDK call that a
		// click triggers.
		ReYunConst.DebugMode = true;
		setContentView(com.zenvoza.usdk.R.layout.cgx_activity_debug_pay);
		findViewById(R.id.game_init).setOnClickListener(this);
		findViewById(R.id.game_login).setOnClickListener(this);
		findViewById(R.id.game_register).setOnClickListener(this);
		findViewById(R.id.game_payment).setOnClickListener(this);
		findViewById(R.id.game_event).setOnClickListener(this);
		findViewById(R.id.game_quest).setOnClickListener(this);
		findViewById(R.id.game_economy).setOnClickListener(this);
		findViewById(R.id.game_exit).setOnClickListener(this);
		findViewById(R.id.track_init).setOnClickListener(this);
		findViewById(R.id.track_login).setOnClickListener(this);
		findViewById(com.hlytt.zenvoza.R.id.track_register).setOnClickListener(this);
		findViewById(com.hlytt.zenvoza.R.id.track_payment).setOnClickListener(this);
		findViewById(com.hlytt.zenvoza.R.id.track_event).setOnClickListener(this);
		findViewById(com.hlytt.zenvoza.R.id.track_exit).setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate, which comes before any
		// init button can be tapped.
		ReYunGame.startHeartBeat(getApplicationContext());
	}
}
