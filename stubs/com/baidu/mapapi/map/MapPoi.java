// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapPoi (a map POI that was tapped; the
// stand-in map shows no POIs, so none is ever made).
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
