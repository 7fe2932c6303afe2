/*
 * An immutable pair of double coordinates, x and y, set once in the constructor.
 */
package com.garnevia.kailitour.map.clustering.projection;

public class Point {

    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
