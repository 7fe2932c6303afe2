// Stand-in for the Yuntongxun IM plugin's com.yuntongxun.plugin.common.common.utils.LogUtil.
package com.yuntongxun.plugin.common.common.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "ECSDK";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
