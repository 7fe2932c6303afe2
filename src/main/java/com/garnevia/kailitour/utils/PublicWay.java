/*
 * Process-wide static state: num, the picture count starting at 4, and activityList, a shared list
 * of Activity objects that callers manage themselves.
 */
package com.garnevia.kailitour.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {
    /**
     * 图片的数量
     */
    public static int num = 4;
    /**
     * 存放Activity的集合
     */
    public static List<Activity> activityList = new ArrayList<Activity>();

}
