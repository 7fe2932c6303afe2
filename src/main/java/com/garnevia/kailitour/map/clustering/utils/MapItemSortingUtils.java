/*
 * Stores each item's straight-line distance from now, in whole metres, on the item itself, then
 * sorts the list in place with MapItemCompar, which decides the order.
 */
package com.garnevia.kailitour.map.clustering.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.garnevia.kailitour.map.clustering.bean.MapItem;
import com.garnevia.kailitour.map.clustering.bean.MapItemCompar;

import java.util.Collections;
import java.util.List;

public class MapItemSortingUtils {
    public static void Sorting(List<MapItem> mapItemList, LatLng now) {

        for (int i = 0; i < mapItemList.size(); i++) {
            MapItem mapItem = mapItemList.get(i);
            double distance = DistanceUtil.getDistance(mapItem.getLatLng(), now);

            // The cast truncates toward zero: 1234.9 m becomes 1234.
            mapItem.setDistance((int) distance);
        }
        Collections.sort(mapItemList, new MapItemCompar());
    }
}
