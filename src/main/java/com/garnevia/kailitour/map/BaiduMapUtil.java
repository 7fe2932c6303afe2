/*
 * Static helpers that prepare a Baidu MapView. They copy a custom style file from assets into app
 * storage, set gestures and controls, and place the my-location layer at the position held by
 * BaiduLocationUtil. Both location methods do nothing while the stored latitude or longitude is
 * still 0. When no full BDLocation is stored, they fall back to an accuracy radius of 20.
 */
package com.garnevia.kailitour.map;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 百度地图 工具类
 */

public class BaiduMapUtil {


    /**
     * 设置自定义样式
     */
    public static void setCustomMap(Context context) {
        InputStream in = null;
        FileOutputStream fileOut = null;
        String fileName = "custom_config.txt";
        String targetPath = null;
        try {
            in = context.getAssets().open("custommap/" + fileName);
            // The asset is read into a single buffer sized by available() and written out
            // unchanged.
            byte[] bt = new byte[in.available()];
            in.read(bt);
            targetPath = context.getFilesDir().getAbsolutePath();
            File file = new File(targetPath + "/" + fileName);
            // Any existing copy is deleted and recreated, so every call rewrites the file from the
            // asset.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fileOut = new FileOutputStream(file);
            fileOut.write(bt);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (fileOut != null) {
                    fileOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The style path points at the copy in the app's files directory, for example filesDir
        // plus "/custom_config.txt".
        MapView.setCustomMapStylePath(targetPath + "/" + fileName);
    }

    /**
     * 设置百度地图方案
     */
    public static void setSettings(MapView mapView) {
        BaiduMap mapBaidu = mapView.getMap();
        //禁止3D效果
        mapBaidu.getUiSettings().setOverlookingGesturesEnabled(false);
        //显示定位图层
        mapBaidu.setMyLocationEnabled(true);
        //隐藏百度logo
        View child = mapView.getChildAt(1);
        // The MapView's second child is hidden only when it is an ImageView; any other child stays
        // visible.
        if (child != null && child instanceof ImageView) {
            child.setVisibility(View.INVISIBLE);
        }
        //显示比例尺
        mapView.showScaleControl(true);
        //显示缩放按钮控件
        mapView.showZoomControls(true);


    }

    /**
     * 设置地图定位坐标点
     *
     * @param mapBaidu 百度地图
     * @param mapView  百度地图布局
     */
    public static void setLocation(BaiduMap mapBaidu, View mapView) {
        double lat = BaiduLocationUtil.getInstance().getLat();
        double lon = BaiduLocationUtil.getInstance().getLon();
        // Zero in either coordinate means no fix has been stored yet, so the map view and the
        // location layer are left unchanged.
        if (lat != 0 && lon != 0) {
            //定义地图状态
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(lat, lon));
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
            mapBaidu.setMapStatus(mMapStatusUpdate);
            // 定位的精度
            float acc = 20;
            // When a full fix is stored, its accuracy radius replaces the default 20. The
            // direction is fixed at 0, so the marker shows no heading.
            BDLocation current = BaiduLocationUtil.getInstance().getLatlng();
            if (current != null) {
                acc = current.getRadius();
            }
            MyLocationData locData = new MyLocationData.Builder().accuracy(acc)
                    // 设置定位数据的方向信息
                    .direction(0).latitude(lat).longitude(lon).build();
            // 设置定位数据
            mapBaidu.setMyLocationData(locData);
        }
    }

    /**
     * 定位图层显示方式并定位到当前位置
     *
     * @param mapBaidu 百度地图
     */
    public static void setLocationData(BaiduMap mapBaidu) {
        double lat = BaiduLocationUtil.getInstance().getLat();
        double lon = BaiduLocationUtil.getInstance().getLon();
        if (lat != 0 && lon != 0) {
            // Unlike setLocation, this sets the location layer's display mode and does not move
            // the map centre.
            mapBaidu.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
            // 定位的精度
            float acc = 20;
            BDLocation current = BaiduLocationUtil.getInstance().getLatlng();
            if (current != null) {
                acc = current.getRadius();
            }
            MyLocationData locData = new MyLocationData.Builder().accuracy(acc)
                    // 设置定位数据的方向信息
                    .direction(0).latitude(lat).longitude(lon).build();
            // 设置定位数据
            mapBaidu.setMyLocationData(locData);
        }
    }

}
