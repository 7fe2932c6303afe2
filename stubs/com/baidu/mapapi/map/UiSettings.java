// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.UiSettings. The stand-in map has no tilt
// gesture to turn off.
package com.baidu.mapapi.map;

public final class UiSettings {

    UiSettings() {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
