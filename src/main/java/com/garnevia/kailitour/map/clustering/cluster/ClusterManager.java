/*
 * Declares two listener types, bounded by ClusterItem. Each handler returns a boolean to whatever
 * calls it.
 */
package com.garnevia.kailitour.map.clustering.cluster;

/**
 * Click callbacks for clusters and for single cluster items.
 */
public class ClusterManager {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }
}
