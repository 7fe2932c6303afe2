// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor (a marker image for the
// renderer; nothing is drawn here, so it holds nothing).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
