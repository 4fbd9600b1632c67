/*
 * Adapts the SDK's exit-game callback to an SFOnlineExitListener, reporting each SDK exit as a
 * confirmed exit.
 */
package com.belsanex.cn.ganga.cyou.stub;

import com.zenvoza.usdk.api.IExitGameListener;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

final class ExitListenerWrapper implements IExitGameListener {
    private final SFOnlineExitListener listener;

    ExitListenerWrapper(SFOnlineExitListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSdkExit() {
        // Always passes true, because the SDK callback carries no flag to forward.
        listener.onSDKExit(true);
    }
}
