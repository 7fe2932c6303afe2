// Stand-in for the Yuntongxun IM plugin's com.yuntongxun.plugin.common.SDKCoreHelper. With no IM
// server to connect to, login succeeds at once: it keeps the user and broadcasts
// com.yuntongxun.Intent_Action_SDK_CONNECT with error 200, the SDK's success code.
package com.yuntongxun.plugin.common;

import android.content.Context;
import android.content.Intent;

import com.garnevia.kailitour.KaiLiApplication;

public class SDKCoreHelper {

    public static final String ACTION_SDK_CONNECT = "com.yuntongxun.Intent_Action_SDK_CONNECT";
    private static final int SUCCESS = 200;

    /** The logged-in user; null when logged out. */
    static ClientUser user;

    public static void login(ClientUser clientUser) {
        user = clientUser;
        Context context = KaiLiApplication.getAppContext();
        Intent intent = new Intent(ACTION_SDK_CONNECT);
        intent.setPackage(context.getPackageName());
        intent.putExtra("error", SUCCESS);
        context.sendBroadcast(intent);
    }

    public static boolean isLoginSuccess(Intent intent) {
        return intent.getIntExtra("error", -1) == SUCCESS;
    }

    public static void logout() {
        user = null;
    }
}
