// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay (something drawn on the map).
package com.baidu.mapapi.map;

public abstract class Overlay {

    /** The map showing this overlay; null once removed. */
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
