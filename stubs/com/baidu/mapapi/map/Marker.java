// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Only extra info is readable here; Baidu's Marker also has getPosition.
 */
public final class Marker extends Overlay {

    final LatLng position;
    final int zIndex;
    private final Bundle extraInfo;

    Marker(LatLng position, int zIndex, Bundle extraInfo) {
        this.position = position;
        this.zIndex = zIndex;
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
