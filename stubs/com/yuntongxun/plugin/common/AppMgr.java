// Stand-in for the Yuntongxun IM plugin's com.yuntongxun.plugin.common.AppMgr.
package com.yuntongxun.plugin.common;

public class AppMgr {

    /** The IM account of the logged-in user, or null. */
    public static String getUserId() {
        return SDKCoreHelper.user == null ? null : SDKCoreHelper.user.userId;
    }
}
