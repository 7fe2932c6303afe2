/*
 * Abstract click listener whose static check flags a click as a double click when it comes within
 * 2000 ms of the previous one. isDoubleClick records the time of every call, so a steady stream of
 * quick clicks keeps returning true. initLastClickTime resets the record, and subclasses supply
 * onClick.
 */
package com.garnevia.kailitour.utils;

import android.view.View;

public abstract class NoDoubleClickUtils implements View.OnClickListener {
    private static long lastClickTime;
    private static final int SPACE_TIME = 2000;//单击的间隔时间
    public static void initLastClickTime(){
        lastClickTime = 0;
    }
    /**
     * 判断是否双击
     *
     * @return
     */
    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        if (currentTime - lastClickTime > SPACE_TIME) {
            isClick2 = false;
        } else {
            isClick2 = true;
        }
        lastClickTime = currentTime;
        return isClick2;
    }
}
