/*
 * Shows short toasts from either a text or a string resource. The resource variant resolves the
 * text through the context and delegates to the text variant.
 */
package com.garnevia.kailitour.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * 短时间显示提示
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }
}
