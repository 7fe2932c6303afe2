/*
 * Sets up a map panel backed by a Baidu MapView. loadData first lays a URL tile layer over a fixed
 * bounding box, then moves the camera to a default centre. Both steps use the baiduMap field, so
 * it must be assigned before loadData is called. The tile provider is rebuilt on every load, and
 * an overlay left from an earlier load is removed first, so repeated loads do not stack layers.
 */
package com.garnevia.kailitour.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.TileOverlay;
import com.baidu.mapapi.map.TileOverlayOptions;
import com.baidu.mapapi.map.TileProvider;
import com.baidu.mapapi.map.UrlTileProvider;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * 地图的Block
 */

public class MapBlock extends BaseBlock {

    /**
     * The tile provider reports this zoom range, levels 3 to 21 inclusive, as supported.
     */
    private static final int MIN_LEVEL = 3;
    private static final int MAX_LEVEL = 21;
    TileProvider tileProvider;
    TileOverlay tileOverlay;
    BaiduMap baiduMap;
    MapView mapView;

    /**
     * Camera target used by updateMapCenter. It lies inside the tile bounds built in
     * addTileOverlay: latitude 27.05 is between 26.80 and 27.38, and longitude 108.43 is between
     * 108.14 and 108.87.
     */
    private LatLng defaultMapCenter = new LatLng(27.051485, 108.427991);

    private final String url = "";

    public MapBlock(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /**
     * 地图相关设置
     */
    private void mapSetting(){
        // Custom map styling is switched on for MapView as a whole before the settings for this
        // one view are applied.
        MapView.setMapCustomEnable(true);
        BaiduMapUtil.setSettings(mapView);
        //隐藏地图标注
        baiduMap.showMapPoi(false);
    }


    /**
     * The overlay is added before the camera moves, and both steps dereference baiduMap.
     */
    public void loadData(){
        addTileOverlay();
        updateMapCenter();
    }

    /**
     * 添加图层
     */
    private void addTileOverlay() {
        // Removing the previous overlay keeps a single tile layer on the map when loadData runs
        // again.
        if (tileOverlay != null && baiduMap != null) {
            tileOverlay.removeTileOverlay();
        }
        tileProvider = new UrlTileProvider() {
            @Override
            public String getTileUrl() {
                return url;
            }
            //获取当前地图支持的最小级别
            @Override
            public int getMinDisLevel() {
                return MIN_LEVEL;
            }
            //获取当前地图支持的最大级别
            @Override
            public int getMaxDisLevel() {
                return MAX_LEVEL;
            }
        };
        TileOverlayOptions options = new TileOverlayOptions();
        LatLng northeast = new LatLng(27.375193, 108.866378);
        LatLng southwest = new LatLng(26.796757, 108.139685);
        // The two corners define the LatLngBounds, so the layer covers only the rectangle from
        // latitude 26.796757 to 27.375193 and longitude 108.139685 to 108.866378.
        options.tileProvider(tileProvider).setPositionFromBounds(new LatLngBounds.Builder().include(northeast).include(southwest).build());
        //向地图添加自定义TileOverlayOptions类对象
        tileOverlay = baiduMap.addTileLayer(options);
    }


    private void updateMapCenter() {
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 16 lies inside MIN_LEVEL..MAX_LEVEL, so the starting view falls within the
        // provider's range. Overlook 0 and rotate 0 give a flat, north-up view.
        builder.zoom(16f);
        builder.overlook(0);
        builder.target(defaultMapCenter).rotate(0);
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());

        //不带动画移动
        baiduMap.setMapStatus(mMapStatusUpdate);

    }

}
