/*
 * Shows a styled Baidu map centred on a fixed default point, with a list below it. onCreate copies
 * the custom style, inflates the layout, applies the map settings, sets the content view and
 * centres the map. It then wires a RecyclerView whose adapter makes MapHolder rows; tapping iv_go
 * gives the adapter three items. addTileOverlay replaces any earlier tile layer with a URL-based
 * one limited to a fixed bounding box and to zoom levels MIN_LEVEL to MAX_LEVEL.
 */
package com.garnevia.kailitour.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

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
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity implements View.OnClickListener {
    MapView mapView;
    /**
     * 瓦片地图
     */
    TileOverlay tileOverlay;
    /**
     * 瓦片地图的提供者
     */
    TileProvider tileProvider;
    /**
     * 地图缩放最小级别
     */
    private static final int MIN_LEVEL = 3;
    /**
     * 地图缩放最大级别
     */
    private static final int MAX_LEVEL = 21;
    /**
     * 默认地图中心
     */
    private LatLng defaultMapCenter = new LatLng(29.375468, 118.058804);

    RecyclerView rv;
    DefaultAdapter adapter;

    public static void toMe(Context context) {
        Intent intent = new Intent(context, MapActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_map, null);
        //为地图设置样式
        BaiduMapUtil.setCustomMap(this);
        mapView = (MapView) contentView.findViewById(R.id.mapView);
        //初始化地图状态
        BaiduMap mapBaidu = mapView.getMap();
        mapSetting(mapBaidu);
        // mapView was found on the inflated tree, so it is configured before this call attaches it
        // to the window.
        setContentView(contentView);
        //设置地图中心
        updateMapCenter(mapBaidu);

        // This lookup runs after setContentView because Activity.findViewById searches the
        // attached content view.
        rv = (RecyclerView) findViewById(R.id.rv);
        //adapter
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                // Each holder this adapter creates is a MapHolder inflated from holder_map.
                return new MapHolder(MapActivity.this, R.layout.holder_map);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        rv.setAdapter(adapter);

        findViewById(R.id.iv_go).setOnClickListener(this);
    }


    private void loadData() {
        List<String> list = new ArrayList<>();
        list.add("dd");
        list.add("dd");
        list.add("dd");
        // Each tap passes a new three-item list to the adapter.
        adapter.setData(list);
    }

    /**
     * 初始化地图设置
     */
    private void mapSetting(BaiduMap mapBaidu) {
        // Custom styling is switched on for MapView, using the path that setCustomMap set.
        MapView.setMapCustomEnable(true);
        BaiduMapUtil.setSettings(mapView);
        //隐藏自带的标识
        mapBaidu.showMapPoi(false);
    }

    /**
     * 设置地图中心
     */
    private void updateMapCenter(BaiduMap mapBaidu) {
        // 定义地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        //设置缩放级别
        builder.zoom(16f);
        //禁止3D效果
        builder.overlook(0);
        //设置中心点
        builder.target(defaultMapCenter);
        //设置旋转角度
        builder.rotate(0f);

        // The state is zoom 16 with no overlook or rotation, centred on defaultMapCenter, so the
        // map starts here regardless of the device's location.
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        mapBaidu.setMapStatus(mMapStatusUpdate);
    }

    /**
     * 添加瓦片地图
     */
    private void addTileOverlay(BaiduMap map) {
        // 移除已有的瓦片图层
        if (tileOverlay != null && map != null) {
            // The old layer is removed before a new one is added, so repeated calls keep at most
            // one tile layer from this method.
            tileOverlay.removeTileOverlay();
        }
        tileProvider = new UrlTileProvider() {
            @Override
            public String getTileUrl() {
                return "";
            }

            @Override
            public int getMaxDisLevel() {
                // The values 3 and 21 are reported to the SDK as this provider's zoom range.
                return MAX_LEVEL;
            }

            @Override
            public int getMinDisLevel() {
                return MIN_LEVEL;
            }
        };

        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        LatLng northeast = new LatLng(27.375193, 108.866378);
        LatLng southwest = new LatLng(26.796757, 108.139685);
        tileOverlayOptions
                .tileProvider(tileProvider)
                .setPositionFromBounds(new LatLngBounds.Builder().include(northeast).include(southwest).build());
        // The returned overlay is kept so the next call can remove it.
        tileOverlay = map.addTileLayer(tileOverlayOptions);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_go:
                loadData();
                break;
            default:
                break;
        }
    }
}
