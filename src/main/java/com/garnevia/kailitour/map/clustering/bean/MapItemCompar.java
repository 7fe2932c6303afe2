/*
 * Sorts MapItems in ascending order of their integer distance field.
 */
package com.garnevia.kailitour.map.clustering.bean;

import java.util.Comparator;

public class MapItemCompar implements Comparator<MapItem> {
	@Override
	public int compare(MapItem o1, MapItem o2) {
		return (o1.getDistance() - o2.getDistance());
	}
}
