package com.garnevia.kailitour.service;

import com.garnevia.kailitour.map.BaiduLocationService;

/**
 * Started by SplashActivity: keeps the device location up to date in BaiduLocationUtil (read
 * through LocationUtils), exactly as BaiduLocationService does.
 */
public class LocationServer extends BaiduLocationService {
}
