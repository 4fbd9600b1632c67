/*
 * Sends login and logout requests to ZenvoZaSDK and passes the SDK's login events back to one
 * caller-supplied listener. setUserListener must run first: it stores the listener and registers
 * this instance, wrapped, with the SDK, so SDK events return through the three callbacks below.
 */
package com.belsanex.cn.ganga.cyou.stub;

import android.app.Activity;
import android.util.Log;

import com.zenvoza.usdk.api.ZenvoZaSDK;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

/**
 * 用户管理类
 */
public final class ZenvoZaUserManager implements IUserManager, SFOnlineLoginListener {
    /**
     * Static, so all instances share it; each setUserListener call replaces the previous listener.
     */
    private static SFOnlineLoginListener userListener;

    public static SFOnlineLoginListener getUserListener() {
        return userListener;
    }

    @Override
    public final void login(Activity activity, Object extra) {
        ZenvoZaSDK.login(activity);
    }

    @Override
    public final void logout(Activity activity, Object extra) {
        ZenvoZaSDK.logout(activity);
        Log.e("C有游戏", "ZenvoZaSDK.logout(activity);");
    }

    @Override
    public final void setUserListener(Activity activity, SFOnlineLoginListener listener) {
        userListener = listener;
        ZenvoZaSDK.setLoginListener(new LoginListenerWrapper(this));
    }

    @Override
    public final void onLogout(Object extra) {
        // The listener stays null until setUserListener runs, so events that arrive before then
        // are dropped.
        if (userListener != null) {
            userListener.onLogout(extra);
        }
    }

    @Override
    public final void onLoginSuccess(SFOnlineUser user, Object extra) {
        if (userListener != null) {
            userListener.onLoginSuccess(user, extra);
        }
    }

    @Override
    public final void onLoginFailed(String message, Object extra) {
        if (userListener != null) {
            userListener.onLoginFailed(message, extra);
        }
    }
}
