// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate: a change to the map's
// target and zoom (null target / NaN zoom keep the map's own).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    final LatLng target;
    final float zoom;
    final float zoomBy;

    MapStatusUpdate(LatLng target, float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }
}
