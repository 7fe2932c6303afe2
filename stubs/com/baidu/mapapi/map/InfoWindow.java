// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.InfoWindow (the app only declares one).
package com.baidu.mapapi.map;

public final class InfoWindow {

    private InfoWindow() {
    }
}
