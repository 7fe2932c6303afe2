// Part of the stand-in for the Baidu map SDK (com.baidu.mapapi.map): converts between points on
// the MapView and coordinates, using a Web Mercator view (256 px world at level 0) centred on the
// map's target, with no rotation or tilt.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.util.DisplayMetrics;

import com.baidu.mapapi.model.LatLng;

class Projection {

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng point) {
        double world = worldSize();
        double x = width() / 2.0 + (x(point.longitude) - x(map.target.longitude)) * world;
        double y = height() / 2.0 + (y(point.latitude) - y(map.target.latitude)) * world;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double world = worldSize();
        double x = x(map.target.longitude) + (point.x - width() / 2.0) / world;
        double y = y(map.target.latitude) + (point.y - height() / 2.0) / world;
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, (x - 0.5) * 360);
    }

    private double worldSize() {
        return 256 * Math.pow(2, map.zoom);
    }

    private static double x(double longitude) {
        return longitude / 360 + 0.5;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** The view's size once laid out, else the screen's. */
    int width() {
        DisplayMetrics metrics = map.view.getResources().getDisplayMetrics();
        return map.view.getWidth() > 0 ? map.view.getWidth() : metrics.widthPixels;
    }

    int height() {
        DisplayMetrics metrics = map.view.getResources().getDisplayMetrics();
        return map.view.getHeight() > 0 ? map.view.getHeight() : metrics.heightPixels;
    }
}
