package com.garnevia.kailitour.map.clustering.cluster;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * A collection of ClusterItems that are nearby each other.
 */
public interface Cluster<T extends ClusterItem> {
    /**
     * The location of this Cluster.
     * 此群集的位置
     */
    LatLng getPosition();

    /**
     * The collection of {@link ClusterItem} objects
     */
    Collection<T> getItems();

    /**
     * The number of items in this cluster.
     */
    int getSize();
}
