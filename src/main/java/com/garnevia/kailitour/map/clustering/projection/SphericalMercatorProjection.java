/*
 * Converts between latitude/longitude and planar x/y inside a square of side mWorldWidth, using
 * the spherical Mercator formulas. toPoint and toLatLng are inverses, so a point mapped and mapped
 * back returns its coordinates up to rounding.
 */
package com.garnevia.kailitour.map.clustering.projection;

import com.baidu.mapapi.model.LatLng;

public class SphericalMercatorProjection {

    final double mWorldWidth;

    /**
     * @param worldWidth The width of the world in projection coordinates. Must not change over time.
     */
    public SphericalMercatorProjection(double worldWidth) {
        this.mWorldWidth = worldWidth;
    }
    // 使用LatLng表示经纬度
    public Point toPoint(LatLng latLng) {
        // Longitude from -180 to 180 maps linearly onto 0 to 1; for example, 0° gives 0.5 and 90°
        // gives 0.75.
        double x = latLng.longitude / 360 + .5;
        double siny = Math.sin(Math.toRadians(latLng.latitude));
        // y grows southward: the equator gives 0.5 and northern latitudes give less. At ±90° siny
        // is ±1, and the log diverges.
        double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + .5;

        return new Point(mWorldWidth * x, mWorldWidth * y);
    }

    public LatLng toLatLng(Point p) {
        double x = p.x / mWorldWidth - 0.5;
        double lng = x * 360;

        double y = .5 - (p.y / mWorldWidth);
        // Inverts the y formula: the centre, p.y = mWorldWidth/2, gives y = 0, then atan(1)·2 =
        // 90°, so lat = 0.
        double lat = 90 - Math.toDegrees(Math.atan(Math.exp(-y * 2 * Math.PI)) * 2);

        return new LatLng(lat, lng);
    }
}
