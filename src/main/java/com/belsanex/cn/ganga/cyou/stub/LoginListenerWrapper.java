/*
 * Adapts USDK login callbacks to the aggregator's SFOnlineLoginListener. A success becomes an
 * SFOnlineUser built from the user's id and token. Failure and logout pass straight through. Every
 * call passes a null extra argument.
 */
package com.belsanex.cn.ganga.cyou.stub;

import com.zenvoza.usdk.api.ILoginListener;
import com.zenvoza.usdk.api.UserInfo;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

final class LoginListenerWrapper implements ILoginListener {
    private final SFOnlineLoginListener listener;

    LoginListenerWrapper(SFOnlineLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onLoginSuccess(UserInfo userInfo) {
        listener.onLoginSuccess(new SFOnlineUser(userInfo.getUserId(), userInfo.getToken()), null);
    }

    @Override
    public final void onLoginFailed(String message) {
        listener.onLoginFailed(message, null);
    }

    @Override
    public final void onLogout() {
        listener.onLogout(null);
    }
}
