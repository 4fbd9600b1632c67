/*
 * Connects BTGameSDKApi to the AbsSDKPlugin bridge. At application create it reads pid and appKey
 * from the SDK params. The first login initializes the SDK and then starts the SDK login. A
 * successful SDK login has its token checked by tokenVerify on a new thread before success or
 * failure is reported to the bridge. The uid, username and token saved from that login are reused
 * by pay. Pay turns the server pay data JSON into the SDK's own PayParams. zoneId holds the last
 * non-empty server id and is the fallback serverid for pay. Lifecycle callbacks show, hide or
 * destroy the SDK floating view.
 */
package com.zenvoza.usdk.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenvoza.usdk.api.GameInfo;
import com.zenvoza.usdk.api.IExitGameListener;
import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.UserInfo;
import com.zenvoza.usdk.bridge.AbsSDKPlugin;
import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.platform.btgame.BTGameSDKApi;
import com.zqhy.sdk.ui.FloatViewManager;

import java.util.Hashtable;

import org.json.JSONObject;

public class LehihiBTSDKPlugin extends AbsSDKPlugin {

	public LehihiBTSDKPlugin(Context context) {
		super(context);

	}
	private int mPid;
	private String mAppKey;
	/**
	 * Set to true only in onInitSuccess, so a failed init leaves it false and the next login tries
	 * init again.
	 */
	private boolean isInited;
	private String mSdkUserId;
	private String mSdkUsername;
	private String mSdkToken;
	/**
	 * Starts as "1" and is replaced by onSubmitGameInfo whenever a non-empty server id arrives.
	 */
	private String zoneId="1";
	/**
	 * Registered right after a successful init. When the SDK asks for a relogin, it restarts the
	 * app through restartApp.
	 */
	ReLoginCallBack reLoginCallBack = new ReLoginCallBack() {
		
		@Override
		public void onReLogin() {
			restartApp(getContext());
		}
	};
	/**
	 * Blocks overlapping logins. It is set before the SDK login and cleared on cancel, on failure,
	 * and on every verify outcome, including exceptions.
	 */
	boolean mIsInvokeLogin=false;
	@Override
	public void onApplicationCreate(Application application) {
		try {
			// If parsing throws, mPid stays 0 and mAppKey stays null. A missing key gives 0 or an
			// empty string.
			JSONObject job=new JSONObject(getSDKParams());
			mPid=job.optInt("pid");
			mAppKey=job.optString("appKey");
			Log.i("cgxsdk",""+mPid+mAppKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		
	}

	@Override
	public void login(final Activity activity) {
		Log.i("cgxsdk", "login--");
		// loginAction runs only from the init success callback, so no SDK login starts until init
		// has succeeded.
		if(!isInited){
			BTGameSDKApi.getInstance().init(activity, mPid, mAppKey, new InitCallBack() {
				

				@Override
				public void onInitSuccess() {
					Log.i("cgxsdk","init--success");
					isInited=true;
					BTGameSDKApi.getInstance().registerReLoginCallBack(reLoginCallBack);
					loginAction(activity);
				}
				
				@Override
				public void onInitFailure(String message) {
					Log.i("cgxsdk","init--onInitFailure");
					showMsg(message);
				}
			});
		}else{
			loginAction(activity);
		}
		
	}

	private void loginAction(final Activity activity) {
		if(!mIsInvokeLogin){
			mIsInvokeLogin=true;
			BTGameSDKApi.getInstance().login(activity, new LoginCallBack() {

				@Override
				public void onLoginSuccess(String uid, String username, String token) {
					mSdkUserId = uid;
					mSdkUsername = username;
					mSdkToken = token;
					Log.i("cgxsdk",mSdkUserId+","+mSdkUsername+","+mSdkToken);
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							try {
								// The bridge user id comes from createUSDKUserId, and the UserInfo
								// carries resp.uSdkToken rather than the SDK token.
								String userid=createUSDKUserId(mSdkUserId);
								Hashtable<String, Object> params=new Hashtable<String, Object>();
								params.put("username", mSdkUsername);
								params.put("token", mSdkToken);
								TokenVerifyResponse resp = tokenVerify(activity,userid, params);
								Log.i("cgxsdk",(null!=resp && resp.isSuccess())+"");
								// A null response counts as a plain failure with a fixed message.
								if(null!=resp){
									if(resp.isSuccess()){
										UserInfo ui=new UserInfo("", userid, "", "", "", resp.uSdkToken);
										setCurrentUser(ui);
										notifyLoginSuccess(ui);
										mIsInvokeLogin=false;
									}else{
										mIsInvokeLogin=false;
										notifyLoginFailed(resp.getRespMsg());
									}
								}else{
									mIsInvokeLogin=false;
									notifyLoginFailed("登录失败.");
								}
							} catch (Exception e) {
								e.printStackTrace();
								Log.i("cgxsdk","登录异常！");
								mIsInvokeLogin=false;
								notifyLoginFailed("登录失败.");
							}
						}
					}).start();

				}
				

				@Override
				public void onLoginCancel() {
					Log.i("cgxsdk","取消登录");
					mIsInvokeLogin=false;
				}

				@Override
				public void onLoginFailure(String message) {
					mIsInvokeLogin=false;
					Log.i("cgxsdk","onLoginFailure"+message);
					notifyLoginFailed(message);
				}
			});
		}
	}

	@Override
	public void pay(final Activity activity, PayParams payParams) {
		String serverPayData = payParams.getServerPayData();
		// Empty server pay data skips payment entirely, and no pay callback is fired.
		if(!TextUtils.isEmpty(serverPayData)){
			try {
				JSONObject job=new JSONObject(serverPayData);
				// Parsed with Float.parseFloat further down. For example, "6.00" becomes 6.0f, and
				// a missing amount becomes 0.0f.
				String amount=job.optString("amount","0");
				int serverid=1;
				try {
					// A missing serverid falls back to zoneId. For example, with zoneId "5" this
					// gives 5. A value that is not a number, such as "abc", leaves the default 1.
					serverid=Integer.valueOf(job.optString("serverid",zoneId));
				} catch (Exception e) {
				}
				String extendsinfo=job.optString("extendsinfo","");
				com.zqhy.sdk.model.PayParams payInfo=new com.zqhy.sdk.model.PayParams();
				payInfo.extendsinfo=extendsinfo;
				// These come from the last successful SDK login and stay null if no login has
				// succeeded.
				payInfo.username=mSdkUsername;
				payInfo.token=mSdkToken;
				payInfo.serverid=serverid+"";
				payInfo.amount=Float.parseFloat(amount);
				BTGameSDKApi.getInstance().pay(activity, payInfo, new PayCallBack() {
					
					@Override
					public void onPaySuccess(String message) {
						notifyPaySuccess();
					}
					
					@Override
					public void onPayFailure(String msg) {
						notifyPayFailed(msg);
					}
					
					@Override
					public void onPayCancel() {
						notifyPayCancel();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

	@Override
	public void exit(Activity activity, GameInfo gameInfo, final IExitGameListener listener) {
			// Only onExit acts. It finishes the activities, tells the listener if there is one,
			// then kills the process. Continue and cancel do nothing.
			BTGameSDKApi.getInstance().exit(activity, new ExitCallBack() {
	

				@Override
				public void onExit() {
					finishAllActivitys();
					if(null!=listener)
						listener.onSdkExit();
					android.os.Process.killProcess(android.os.Process.myPid());
				}
	
				@Override
				public void onContinueGame() {
	
				}
	
				@Override
				public void onCancel() {
	
				}
			}, null);
	}


	@Override
	public void onSubmitGameInfo(GameInfo gameInfo) {
		super.onSubmitGameInfo(gameInfo);
		// An empty server id keeps the previous zoneId.
		zoneId=TextUtils.isEmpty(gameInfo.getServerId())?zoneId:gameInfo.getServerId();
	}

	@Override
	public void onResume(Activity activity) {
		// Every floating-view call checks mContext first and uses its application context.
		if (mContext != null) {
			FloatViewManager.getInstance(mContext.getApplicationContext()).showFloat();
		}
	}
	
	@Override
	public void onStop(Activity activity) {
		if (mContext != null){
			FloatViewManager.getInstance(mContext.getApplicationContext()).hideFloat();
		}
	}
	
	@Override
	public void onDestroy(Activity activity) {
		if (mContext != null){
			FloatViewManager.getInstance(mContext.getApplicationContext()).destroyFloat();
		}
	}
}
