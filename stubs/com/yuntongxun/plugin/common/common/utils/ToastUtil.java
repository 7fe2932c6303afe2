// Stand-in for the Yuntongxun IM plugin's com.yuntongxun.plugin.common.common.utils.ToastUtil.
package com.yuntongxun.plugin.common.common.utils;

import android.widget.Toast;

import com.garnevia.kailitour.KaiLiApplication;

public class ToastUtil {

    public static void showMessage(String msg) {
        Toast.makeText(KaiLiApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
