/*
 * Builds a GameInfo from the current RoleData values and passes it with the activity to
 * ZenvoZaSDK.exit. The caller's listener is wrapped, so it hears of the exit only when the SDK
 * calls back.
 */
package com.belsanex.cn.ganga.cyou.stub;

import android.app.Activity;

import com.zenvoza.usdk.api.ZenvoZaSDK;
import com.zenvoza.usdk.api.GameInfo;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

/**
 * 退出游戏
 */
public final class ZenvoZaExiter implements IExiter {

    @Override
    public final void exit(Activity activity, SFOnlineExitListener sfOnlineExitListener) {
        // RoleData is read at the moment exit is called, so the SDK gets whatever role values are
        // stored then.
        GameInfo gameMsg = new GameInfo();
        gameMsg.setRoleId(RoleData.roleId);//游戏角色ID
        gameMsg.setRoldName(RoleData.roleName);//游戏角色名
        gameMsg.setRoleLevel(RoleData.roleLevel);//游戏角色等级
        gameMsg.setServerId(RoleData.serverId);//服务器ID
        gameMsg.setServerName(RoleData.serverName);//服务器名
        ZenvoZaSDK.exit(activity, gameMsg, new ExitListenerWrapper(sfOnlineExitListener));
    }
}
