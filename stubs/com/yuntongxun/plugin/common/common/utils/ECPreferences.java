// Stand-in for the Yuntongxun IM plugin's com.yuntongxun.plugin.common.common.utils.ECPreferences
// (the IM plugin's own preferences file, opened with the application context).
package com.yuntongxun.plugin.common.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnevia.kailitour.KaiLiApplication;

public class ECPreferences {

    public static SharedPreferences getSharedPreferences() {
        return KaiLiApplication.getAppContext().getSharedPreferences("ec_plugin_preferences", Context.MODE_PRIVATE);
    }
}
