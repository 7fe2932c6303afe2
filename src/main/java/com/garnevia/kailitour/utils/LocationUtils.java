/*
 * Returns whatever BaiduLocationUtil.getInstance returns and keeps no state of its own.
 */
package com.garnevia.kailitour.utils;

import com.garnevia.kailitour.map.BaiduLocationUtil;

/**
 * The app's location, as kept by BaiduLocationUtil.
 */
public class LocationUtils {

    public static BaiduLocationUtil getInstance() {
        return BaiduLocationUtil.getInstance();
    }
}
