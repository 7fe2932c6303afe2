// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.TileOverlay (a tile layer on the map).
package com.baidu.mapapi.map;

public final class TileOverlay {

    private final BaiduMap map;

    TileOverlay(BaiduMap map) {
        this.map = map;
    }

    public void removeTileOverlay() {
        map.tileOverlays.remove(this);
    }
}
