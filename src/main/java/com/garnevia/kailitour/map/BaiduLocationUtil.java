/*
 * Holds the device's latest Baidu location in a lazily created singleton. startLocation creates or
 * restarts a LocationClient that reports every 5000 ms in bd09ll coordinates. The inner listener
 * stores each valid fix in lat, lon and bdLocation, and other classes read them through the
 * getters. Until a valid fix arrives, lat and lon stay 0, which callers treat as no location yet.
 */
package com.garnevia.kailitour.map;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位工具类 lat,lon 经纬度
 */
public class BaiduLocationUtil {

  private static BaiduLocationUtil mInstance;
  private double lat = 0;
  private double lon = 0;
  LocationClient mLocClient;
  BDLocation bdLocation;
  /**
   * Marks a coordinate as missing: a fix whose latitude or longitude equals this value is dropped,
   * so lat, lon and bdLocation keep their previous values.
   */
  public double invalid = Double.MIN_VALUE;


  /**
   * 获取实例
   */
  public static BaiduLocationUtil getInstance() {
    if (mInstance == null) {
      synchronized (BaiduLocationUtil.class) {
        if (mInstance == null) {
          mInstance = new BaiduLocationUtil();
        }
      }
    }
    return mInstance;
  }

  private BaiduLocationUtil() {

  }


  /**
   * 开始定位,每5s获取一次经纬度
   */
  public void startLocation(Context context) {
    BDLocationListener listener = new BDLocationListenerImpl();
    // Nonzero lat and lon are taken as a sign that a client was created earlier, so it only gets a
    // new listener and is restarted. Otherwise a fresh client is built with its options.
    if (this.lat != 0 && this.lon != 0) {
      mLocClient.registerLocationListener(listener);
      mLocClient.start();
    } else {
      // 声明LocationClient类
      mLocClient = new LocationClient(context);
      // 注册监听
      mLocClient.registerLocationListener(listener);
      LocationClientOption option = new LocationClientOption();
      // 打开GPS
      option.setOpenGps(true);
      // 设置坐标系
      option.setCoorType("bd09ll");
      // 设置间隔时间
      option.setScanSpan(5000);
      // 需要地址信息
      option.setIsNeedAddress(true);
      mLocClient.setLocOption(option);
      mLocClient.start();
    }
  }

  class BDLocationListenerImpl implements BDLocationListener {
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
      // The check runs before any setter, so a rejected fix changes none of the three stored
      // values.
      if (bdLocation.getLatitude() == invalid || bdLocation.getLongitude() == invalid) {
        return;
      }
      setLat(bdLocation.getLatitude());
      setLon(bdLocation.getLongitude());
      setLatlng(bdLocation);
      Log.d("wisely", "---location----lon:" + bdLocation.getLongitude() + "----lat:" + bdLocation
          .getLatitude());
    }
  }


  public void setLat(double lat) {
    this.lat = lat;
  }

  public void setLon(double lon) {
    this.lon = lon;
  }

  public double getLat() {
    return lat;
  }

  public double getLon() {
    return lon;
  }

  //全局坐标,需要详细坐标使用
  public void setLatlng(BDLocation latlng) {
    bdLocation = latlng;
  }

  public BDLocation getLatlng() {
    return bdLocation;
  }

}
