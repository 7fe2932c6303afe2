/*
 * Same dp-to-pixel conversion as DisplayUtils.dp2px, under this name.
 */
package com.garnevia.kailitour.utils;

import android.content.Context;

public class DpUtils {

    public static int dip2px(Context context, int dp) {
        return DisplayUtils.dp2px(context, dp);
    }
}
