package com.example.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.pushwoosh.R;
import com.reyun.common.ReYunConst;
import com.reyun.sdk.ReYunGame;
import com.reyun.sdk.ReYunTrack;

/**
 * 调试界面：每个按钮对应一个 ReYunGame 或 ReYunTrack 调用。
 */
public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// SDK初始化
		case R.dimen.place_autocomplete_button_padding:
			ReYunGame.initWithKeyAndChannelId(getApplicationContext(), "YOUR_REYUN_APP_KEY", "320110");
			break;
		// SDK登录接口调用
		case R.dimen.place_autocomplete_powered_by_google_height:
			// 示例中的用户账号是采用随机数生成的
			int accountid = 1000000 + (int) (Math.random() * 1000000);
			// Math.random() is below 1, so the level ranges from 0 to 59.
			int level = (int) (Math.random() * 60);
			ReYunGame.setLoginWithAccountID(String.valueOf(accountid), level, "servid", "name", ReYunGame.Gender.F, "18");
			break;
		// SDK注册接口调用
		case R.dimen.place_autocomplete_powered_by_google_start:
			// Account ids range from 1000000 to 1999999, so they always have seven digits.
			int regAccountid = 1000000 + (int) (Math.random() * 1000000);
			ReYunGame.setRegisterWithAccountID(String.valueOf(regAccountid), "testType", ReYunGame.Gender.F, "18", "test01",
					"testName");
			break;
		// 退出
		case R.dimen.place_autocomplete_progress_horizontal_margin:
			ReYunGame.exitSdk();
			break;
		// 任务
		case R.dimen.place_autocomplete_prediction_height:
			ReYunGame.setQuest("3001", ReYunGame.QuestStatus.a, "daily");
			break;
		// SDK开始充值接口
		case R.dimen.place_autocomplete_prediction_horizontal_margin:
			int paymentAccountID = 1000000 + (int) (Math.random() * 1000000);
			String currencyType = "test";
			String orderId = "test";
			// The amount is in [0, 648). The int casts below truncate it, so 123.7 becomes 123.
			float currencyAmount = 648.0F * (float) Math.random();
			String iapName = "iapName";
			// Start and completion are sent one after the other with the same account, order, name
			// and amounts.
			ReYunGame.setPaymentStart(String.valueOf(paymentAccountID), currencyType, orderId,
					currencyAmount, currencyAmount, iapName, (int) currencyAmount);
			// SDK充值完成接口
			ReYunGame.setPayment(String.valueOf(paymentAccountID), currencyType, orderId,
					currencyAmount, currencyAmount, iapName, (int) currencyAmount, (int) currencyAmount);
			break;
		case R.dimen.place_autocomplete_prediction_secondary_text:
			// 通用事件
			ReYunGame.setEvent("testEvent", null);
			break;
		case R.dimen.place_autocomplete_prediction_primary_text:
			ReYunGame.setEconomy("testItem", 10, 200.0F);

			break;
		////////////////// 以下为ReYunTrack部分代码
		case R.dimen.place_autocomplete_progress_size:
			// SDK初始化
			ReYunTrack.initWithKeyAndChannelId(getApplicationContext(), "YOUR_REYUN_APP_KEY", "320110");

			break;

		case R.dimen.place_autocomplete_separator_start:
			// SDK登录接口调用
			int loginAccountid = 1000000 + (int) (Math.random() * 1000000);

			ReYunTrack.setLoginSuccessBusiness(String.valueOf(loginAccountid));

			break;

		case com.hlytt.zenvoza.R.dimen.cgx_common_larger:
			// SDK注册接口调用
			int regid = 1000000 + (int) (Math.random() * 1000000);

			ReYunTrack.setRegisterWithAccountID(String.valueOf(regid));
			break;

		case com.hlytt.zenvoza.R.dimen.cgx_common_large:
			// SDK开始充值接口
			int payStartid = 1000000 + (int) (Math.random() * 1000000);
			// Same range as the ReYunGame amount, [0, 648).
			float currencyAmount1 = (float) Math.random() * 648.0F;
			String transactionId1 = "test";
			String iapName1 = "test";
			ReYunTrack.setPaymentStart(String.valueOf(payStartid), transactionId1, iapName1, currencyAmount1);
			// SDK充值完成接口
			ReYunTrack.setPayment(String.valueOf(payStartid), transactionId1, iapName1, currencyAmount1);
			break;
		case com.hlytt.zenvoza.R.dimen.cgx_common_medium:
			// 通用事件
			ReYunTrack.setEvent("test");
			break;
		case com.hlytt.zenvoza.R.dimen.cgx_common_small:
			// 退出
			ReYunTrack.exitSdk();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Debug mode is switched on before any ReYun call this activity makes.
		ReYunConst.DebugMode = true;
		// This layout must contain every id registered below. A missing id makes findViewById
		// return null, and setOnClickListener then throws.
		setContentView(com.zenvoza.usdk.R.layout.cgx_activity_debug_pay);
		findViewById(R.dimen.place_autocomplete_button_padding).setOnClickListener(this);
		findViewById(R.dimen.place_autocomplete_powered_by_google_height).setOnClickListener(this);
		findViewById(R.dimen.place_autocomplete_powered_by_google_start).setOnClickListener(this);
		findViewById(R.dimen.place_autocomplete_prediction_horizontal_margin).setOnClickListener(this);
		findViewById(R.dimen.place_autocomplete_prediction_secondary_text).setOnClickListener(this);
		findViewById(R.dimen.place_autocomplete_prediction_height).setOnClickListener(this);
		findViewById(R.dimen.place_autocomplete_prediction_primary_text).setOnClickListener(this);
		findViewById(R.dimen.place_autocomplete_progress_horizontal_margin).setOnClickListener(this);
		findViewById(R.dimen.place_autocomplete_progress_size).setOnClickListener(this);
		findViewById(R.dimen.place_autocomplete_separator_start).setOnClickListener(this);
		findViewById(com.hlytt.zenvoza.R.dimen.cgx_common_larger).setOnClickListener(this);
		findViewById(com.hlytt.zenvoza.R.dimen.cgx_common_large).setOnClickListener(this);
		findViewById(com.hlytt.zenvoza.R.dimen.cgx_common_medium).setOnClickListener(this);
		findViewById(com.hlytt.zenvoza.R.dimen.cgx_common_small).setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The heartbeat is started on every resume, not only on the first creation.
		ReYunGame.startHeartBeat(getApplicationContext());
	}
}
