// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationConfiguration (how the
// renderer draws the location layer).
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
