// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.TileOverlayOptions. Tiles are only drawn
// by the real renderer, so provider and bounds are accepted and not kept.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class TileOverlayOptions {

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        return this;
    }

    public TileOverlayOptions setPositionFromBounds(LatLngBounds bounds) {
        return this;
    }
}
