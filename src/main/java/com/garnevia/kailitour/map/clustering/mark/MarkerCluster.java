/*
 * Turns the seller, goods and site results of a SelectMapInfo into markers on a Baidu map, sorted
 * by distance from the user's location, and keeps them in step with the bottom list adapter.
 * showInfo must run first: it fills items, the overlay list and ScreenBuoudItems, which every
 * later method reads. After drawing, it either jumps to a fixed point or runs FindPoint. FindPoint
 * may zoom out and set isNeed, so the map-status listener calls it again when each animation
 * finishes. Marker taps and list taps share lastClickPosition to swap one marker to its
 * highlighted icon and put the previous one back.
 */
package com.garnevia.kailitour.map.clustering.mark;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.map.clustering.bean.MapInfo;
import com.garnevia.kailitour.map.clustering.bean.MapItem;
import com.garnevia.kailitour.map.clustering.bean.SelectMapInfo;
import com.garnevia.kailitour.map.clustering.bean.SiteInfo;
import com.garnevia.kailitour.map.clustering.cluster.ClusterManager;
import com.garnevia.kailitour.map.clustering.other.BitmapCache;
import com.garnevia.kailitour.map.clustering.utils.MapBottomSearchAdapter;
import com.garnevia.kailitour.map.clustering.utils.MapItemSortingUtils;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LocationUtils;
import com.garnevia.kailitour.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the map-loaded callback, the marker click listener and the adapter's click listener at
 * once, so one object owns the selection state for both the map and the list.
 */
public class MarkerCluster implements BaiduMap.OnMapLoadedCallback, MapBottomSearchAdapter.onItemClickListener, BaiduMap.OnMarkerClickListener {
    private BaiduMap baiduMap;
    private List<Overlay> overlayList;
    private List<MapItem> items;
    private Activity mActivity;
    /**
     * Index into items and overlayList of the highlighted marker, with -1 meaning none; as an int
     * field it starts at 0, so the first selection re-adds item 0's marker with its default icon.
     */
    private int lastClickPosition;
    private BitmapDescriptor defaultBitmap;
    private List<OverlayOptions> optionsList;
    private OnItemClickListener itemClickListener;
    private MapBottomSearchAdapter adapter;
    private ClusterManager.OnClusterClickListener<MapItem> listener1;
    private ClusterManager.OnClusterItemClickListener<MapItem> listener2;
    private iModifyTagUpdateBottomHolder updateHolder;
    private Overlay adapterLastSelectOverlay;//底部适配器被选中的覆盖物
    private Marker lastClickMarker;
    private int adapterLastSelectPosition;//底部适配器被选中的位置
    /**
     * Items picked by FindPoint to decide where the camera settles; showInfo resets it, and
     * FindPoint only appends to it.
     */
    private List<MapItem> ScreenBuoudItems;
    private boolean isDefault = false;
    /**
     * True while FindPoint still wants another zoom-out pass; the status-change listener reads it
     * to decide whether to call FindPoint again.
     */
    private boolean isNeed = false;
    /**
     * This corner and southwest bound the largest area FindPoint will allow; its diagonal is the
     * limit on how far the map may zoom out.
     */
    LatLng northeast = new LatLng(44.804546, 90.540554);
    LatLng southwest = new LatLng(43.055863, 84.739585);
    LatLng ticketSummerLatLng = new LatLng(44.108449, 88.074918);
    LatLng ticketWinterLatLng = new LatLng(43.919445, 88.125856);

    LatLng ticketSummerLatLngtext = new LatLng(44.108349, 88.074918);
    LatLng ticketWinterLatLngtext = new LatLng(43.919345, 88.125856);

    /**
     * The adapter's click listener is set before init, so list taps and map taps both reach this
     * object from the start.
     */
    public MarkerCluster(BaiduMap baiduMap, Activity mActivity, OnItemClickListener itemClickListener, MapBottomSearchAdapter adapter, iModifyTagUpdateBottomHolder updateHolder) {
        this.baiduMap = baiduMap;
        this.mActivity = mActivity;
        this.itemClickListener = itemClickListener;
        this.adapter = adapter;
        this.updateHolder = updateHolder;
        adapter.setClickListener(this);
        init();
    }

    private void init() {

        baiduMap.setOnMapLoadedCallback(this);//地图加载完成回调
        baiduMap.setOnMarkerClickListener(this);
        addMapStatusListener();
    }

    /**
     * 显示数据
     */
    public void showInfo(SelectMapInfo selectMapInfo) {
        // Removes the previous batch of markers before drawing new ones, so repeated calls don't
        // stack overlays.
        if (overlayList != null) {
            for (Overlay temp : overlayList) {
                temp.remove();
            }
            overlayList.clear();
        }
        adapter.setItemSelect(-1);
        List<SiteInfo> siteInfoList = selectMapInfo.getPlaceResult();
        items = new ArrayList<>();
        optionsList = new ArrayList<>();
        ScreenBuoudItems = new ArrayList<>();
        //设置marker数据
        if (Constants.isImitationData == false) {
            // Seller and goods results are merged into one list; each entry becomes a type-1 item,
            // and any entry whose coordinates fail to parse is skipped.
            List<MapInfo.Result> sellerInfoList = new ArrayList<>(selectMapInfo.getResult());
            sellerInfoList.addAll(selectMapInfo.getGoodsResult());
            for (MapInfo.Result participant : sellerInfoList) {
                try {
                    MapItem item = new MapItem();
                    item.setIndex(1);
                    item.setSellerInfo(participant);
                    item.setLatLng(new LatLng(Double.valueOf(participant.getLatitude()), Double.valueOf(participant.getLongitude())));
                    items.add(item);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }


        // Site entries become type-2 items; any exception while building one drops only that
        // entry.
        for (SiteInfo participant : siteInfoList) {
            try {
                MapItem item = new MapItem();
                item.setIndex(2);
                item.setSiteInfo(participant);
                item.setLatLng(new LatLng(Double.valueOf(participant.getLatitude()), Double.valueOf(participant.getLongitude())));
                items.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //排序
        MapItemSortingUtils.Sorting(items, new LatLng(LocationUtils.getInstance().getLat(), LocationUtils.getInstance().getLon()));
        LogUtil.e("排序后的列表" + items.toString());
        // The adapter gets the list after sorting, so list position i and marker index i refer to
        // the same item.
        adapter.setData(items);
        addTicketSellMarker();
        //设置marker点位
        for (int i = 0; i < items.size(); i++) {
            MapItem item = items.get(i);
            Bundle temp = new Bundle();
            temp.putInt("index", i);
            OverlayOptions options = new MarkerOptions().icon(item.getBitmapDescriptor()).position(item.getPosition()).extraInfo(temp);
            optionsList.add(options);
        }
        //设置默认景区
        if (updateHolder != null && !items.isEmpty()) {
            // After sorting, the first item is the default one shown in the bottom holder.
            updateHolder.updateHolder(items.get(0));
        }
        //绘制界面
        overlayList = baiduMap.addOverlays(optionsList);
        BDLocation location = LocationUtils.getInstance().getLatlng();
        LatLng center = null;
        try {
            center = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }

        LatLng targetOld = baiduMap.getMapStatus().target;
        LogUtil.e("isDefault=" + isDefault);
        LogUtil.e("items的size=" + items.size());
        // isDefault is a one-shot flag: it is cleared here, and the camera goes to a fixed point
        // at zoom 14 instead of running the focusing search.
        if (isDefault) {
            isDefault = false;
            center = new LatLng(43.903638, 88.139833);
            LogUtil.e("targetOld=" + targetOld + ",center=" + center);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, 14.0f));
        } else {
            LogUtil.e("items=" + items);
            FindPoint(items);
        }

    }


    /**
     * Both options are drawn from the shared BitmapCache view, so its text must be set before each
     * fromView call, which renders the view as it is at that moment.
     */
    private void addTicketSellMarker() {
        MarkerOptions mMarkerOptions;
        BitmapCache.markerName.setTextFillColor(Color.parseColor("#3a4c4c"));
        BitmapCache.markerName.setTextSize(11.0f);
        BitmapCache.markerName.setTextStroke(false);
        Bundle temp = new Bundle();

        // An index of -1 marks a ticket-hall marker; onMarkerClick ignores such markers.
        temp.putInt("index", -1);
        BitmapCache.markerImage.setImageResource(R.mipmap.ticket);
        BitmapCache.markerName.setText("夏季售票大厅");
        mMarkerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(BitmapCache.markerRoot)).position(ticketSummerLatLng).extraInfo(temp);
        BitmapCache.markerImage.setImageResource(R.mipmap.ticket);
        BitmapCache.markerName.setText("冬季售票大厅");
        mMarkerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(BitmapCache.markerRoot)).position(ticketWinterLatLng).extraInfo(temp);

    }

    /**
     * 地图加载完成回调
     */
    @Override
    public void onMapLoaded() {
        // Keeps the current center and only changes the zoom to 12.1 once the map has loaded.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(baiduMap.getMapStatus().target, 12.1f));
    }

    /**
     * 获取多点构成矩形的中心点
     */
    public static LatLng FindCenterForScreen(List<MapItem> items) {
        // Only the first item is added to the builder, so the result is that item's own position,
        // or the fixed fallback point when the list is empty.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (items.size() == 0) {
            builder.include(new LatLng(43.903638, 88.139833));
        } else {
            builder.include(items.get(0).getLatLng());
        }
        return builder.build().getCenter();
    }


    /**
     * 清除
     */
    public void Clear() {
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * 聚焦点位核心逻辑
     *
     * @param items
     */
    public void FindPoint(List<MapItem> items) {
        // Set before any check, so an early return through correct() still leaves the listener
        // ready to call this method again.
        isNeed = true;
        MapStatus mapStatus = baiduMap.getMapStatus();
        LatLngBounds bound = mapStatus.bound;//当前屏幕范围
        LatLngBounds maxBounds = new LatLngBounds.Builder().include(northeast).include(southwest).build();

        // If the camera center has left the allowed area, it is moved back to the fixed point at
        // zoom 14 before the screen size is measured.
        if (maxBounds.contains(mapStatus.target)) {
            LogUtil.e("最大范围包裹当前中心点");
        } else {
            correct();
            LogUtil.e("最大范围不包裹当前中心点");
        }
        // Compares the screen's corner-to-corner distance with the allowed area's; once the screen
        // is larger, zooming out stops and the camera settles.
        double max = DistanceUtil.getDistance(northeast, southwest);
        double current = DistanceUtil.getDistance(bound.northeast, bound.southwest);

        if (current > max) {
            isNeed = false;
            endMethod();
            LogUtil.e("缩放等级大于最大范围了.");
        } else {
            LogUtil.e("屏幕当前bound的长度=" + current);
            //当前屏幕展示marker的个数
            int num = 0;
            // Holds the previous item's distance; because items are sorted, gap is the step
            // between neighbours, and on the first pass it is item 0's own distance.
            int lastDistance = 0;
            for (int i = 0; i < items.size(); i++) {
                MapItem mapItem = items.get(i);
                int distance = mapItem.getDistance();
                int gap = Math.abs(distance - lastDistance);
                lastDistance = distance;
                //如果items的数量小于5，则只取第一个并直接结束
                if (items.size() < 5) {
                    ScreenBuoudItems.add(mapItem);
                    isNeed = false;
                    break;
                }
                //从第二个开始判断
                if (i != 0) {
                    if (Constants.isImitationData) {
                        num++;
                        ScreenBuoudItems.add(mapItem);
                    } else {
                        if (gap < 6000) {
                            num++;
                            ScreenBuoudItems.add(mapItem);
                        }
                    }
                    // The loop also stops at the last item, so with five or more items isNeed
                    // always ends false here.
                    if (num >= 3 || i == items.size() - 1) {
                        isNeed = false;
                        break;
                    }
                }
            }
            // isNeed is still true only when items is empty, since the loop never ran; the map
            // then zooms out one level per pass until the screen diagonal exceeds the limit.
            if (isNeed == false) {
                LogUtil.e("ScreenBuoudItems=" + ScreenBuoudItems.toString());
                endMethod();
            } else {
                //如果需要的点位还不够，则进一步缩放
                LogUtil.e("num的数量不够，继续缩放");
                // The zoom-out ends in onMapStatusChangeFinish, which calls FindPoint again while
                // isNeed is true.
                baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
            }
        }
    }

    /**
     * 初始化地图状态监听
     */
    private void addMapStatusListener() {
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Fires after any camera change, including drags by the user, but does nothing
                // unless a FindPoint pass has set isNeed.
                LogUtil.e("地图状态改变结束回调isNeed=" + isNeed);
                //拖动屏幕地图会回调该方法
                if (isNeed) {
                    //递归调用，开始回调
                    FindPoint(items);
                }

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });
    }

    /**
     * 矫正当前地图层级
     */
    private void correct() {
        // Applies the status at once rather than animating it, so the bound read next in FindPoint
        // reflects the corrected view.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(43.903638, 88.139833));
        builder.zoom(14.0f);
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.setMapStatus(mMapStatusUpdate);
    }


    /**
     * 处理完毕,回调方法
     */
    private void endMethod() {
        //计算获取中心点
        LatLng center = FindCenterForScreen(ScreenBuoudItems);
        // The center is the first collected item, or the fixed fallback point if nothing was
        // collected.
        LogUtil.e("算出来的中心点=" + center.toString());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(center);
        builder.zoom(14.0f);
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.animateMapStatus(mMapStatusUpdate);
    }

    /**
     * marker点击事件
     *
     * @param marker
     * @return
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Reads the position stored in the marker's extras when showInfo or a click handler built
        // it.
        Bundle info = marker.getExtraInfo();
        int index = info.getInt("index");
        if (index > -1) {
            // Puts the previously highlighted marker back by removing it and adding a fresh
            // default-icon marker in the same overlayList slot, keeping the index mapping intact.
            if (lastClickPosition > -1 && lastClickPosition < items.size()) {
                overlayList.get(lastClickPosition).remove();
                MapItem last = items.get(lastClickPosition);
                Bundle temp = new Bundle();
                temp.putInt("index", lastClickPosition);
                OverlayOptions options = new MarkerOptions().icon(last.getBitmapDescriptor()).position(last.getPosition()).extraInfo(temp);
                overlayList.set(lastClickPosition, baiduMap.addOverlay(options));
            }
            // Replaces the tapped marker with its click-style icon at zIndex 10 so it draws above
            // its neighbours, records it as selected, and selects the same row in the adapter.
            if (itemClickListener != null && items != null) {
                MapItem item = items.get(index);
                lastClickPosition = index;
                adapter.setItemSelect(index);
                overlayList.get(index).remove();
                Bundle temp = new Bundle();
                temp.putInt("index", index);
                OverlayOptions options = new MarkerOptions().icon(item.getBitmapDescriptorForClick())
                        .position(item.getPosition()).extraInfo(temp).zIndex(10);
                adapterLastSelectOverlay = baiduMap.addOverlay(options);
                overlayList.set(index, adapterLastSelectOverlay);
                // Moves the center at once without changing the zoom level.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(item.getLatLng()));
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        }
        // Returns true for every marker, ticket markers included, so the tap counts as handled
        // here.
        return true;
    }

    /**
     * 底部item点击事件
     *
     * @param position
     * @param itemSelect
     */
    @Override
    public void onItemClick(int position, int itemSelect) {
        // Follows the same restore-then-highlight steps as onMarkerClick, but starts from a list
        // position and does not call adapter.setItemSelect.
        if (lastClickPosition > -1 && lastClickPosition < items.size()) {
            overlayList.get(lastClickPosition).remove();
            MapItem last = items.get(lastClickPosition);
            Bundle temp = new Bundle();
            temp.putInt("index", lastClickPosition);
            OverlayOptions options = new MarkerOptions()
                    .icon(last.getBitmapDescriptor())
                    .position(last.getPosition()).extraInfo(temp);
            overlayList.set(lastClickPosition, baiduMap.addOverlay(options));
        }

        // position must be a valid index into items and overlayList; no bounds check is made here.
        lastClickPosition = position;
        MapItem item = items.get(position);
        overlayList.get(position).remove();
        Bundle temp = new Bundle();
        temp.putInt("index", position);
        OverlayOptions options = new MarkerOptions().icon(item.getBitmapDescriptorForClick()).position(item.getPosition())
                .extraInfo(temp).zIndex(10);
        adapterLastSelectOverlay = baiduMap.addOverlay(options);
        overlayList.set(position, adapterLastSelectOverlay);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(item.getLatLng()));
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);

        }
    }

    /**
     * 底部 音频点击事件
     *
     * @param position
     */
    @Override
    public void onItemAudioClick(int position) {
        // Only turns the list position into its MapItem and passes it to the outer listener.
        MapItem item = items.get(position);
        if (itemClickListener != null) {
            itemClickListener.onItemAudioClick(item);
        }
    }

    /**
     * Callback to the host screen, always given the MapItem itself rather than its position.
     */
    public interface OnItemClickListener {
        void onItemClick(MapItem item);

        void onItemAudioClick(MapItem item);
    }

    public List<MapItem> getItems() {
        return items;
    }

    /**
     * Replaces the list without rebuilding markers, so overlayList keeps matching the old list
     * until showInfo runs again.
     */
    public void setItems(List<MapItem> items) {
        this.items = items;
    }

    /**
     * 将上次点击的图标恢复为默认样式
     */
    public void allisDefault() {
        // Removes the highlighted marker and re-adds it with its default icon in the same slot.
        if (lastClickPosition > -1 && lastClickPosition < items.size()) {
            overlayList.get(lastClickPosition).remove();
            MapItem last = items.get(lastClickPosition);
            Bundle temp = new Bundle();
            temp.putInt("index", lastClickPosition);
            OverlayOptions options = new MarkerOptions()
                    .icon(last.getBitmapDescriptor())
                    .position(last.getPosition()).extraInfo(temp);
            overlayList.set(lastClickPosition, baiduMap.addOverlay(options));
        }
        // Setting -1 makes the next marker or list tap skip the restore step.
        lastClickPosition = -1;
    }

    public int getLastClickPosition() {
        return lastClickPosition;
    }

    public void setLastClickPosition(int lastClickPosition) {
        this.lastClickPosition = lastClickPosition;
    }

    /**
     * Lets the host show an item in the bottom holder; showInfo passes the nearest item after each
     * refresh.
     */
    public interface iModifyTagUpdateBottomHolder {
        void updateHolder(MapItem item);
    }
}
