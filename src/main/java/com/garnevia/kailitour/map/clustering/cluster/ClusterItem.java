package com.garnevia.kailitour.map.clustering.cluster;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * ClusterItem represents a marker on the map.
 */
public interface ClusterItem {
    /**
     * The position of this marker. This must always return the same value.
     */
    LatLng getPosition();

    /**
     * The icon used to draw this marker.
     */
    BitmapDescriptor getBitmapDescriptor();

}
