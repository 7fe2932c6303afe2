/*
 * Contract for clustering map items: items are added, removed or cleared singly or in bulk, and
 * getClusters groups the items currently held for a given zoom level.
 */
package com.garnevia.kailitour.map.clustering.algo;

import com.garnevia.kailitour.map.clustering.cluster.Cluster;
import com.garnevia.kailitour.map.clustering.cluster.ClusterItem;

import java.util.Collection;
import java.util.Set;

/**
 * Logic for computing clusters
 */
public interface Algorithm<T extends ClusterItem> {
    void addItem(T item);

    void addItems(Collection<T> items);

    void clearItems();

    void removeItem(T item);

    Set<? extends Cluster<T>> getClusters(double zoom);

    Collection<T> getItems();
}
