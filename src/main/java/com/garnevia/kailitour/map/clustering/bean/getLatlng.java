/*
 * Declares a single accessor that returns an object's coordinate as a LatLng.
 */
package com.garnevia.kailitour.map.clustering.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * 得到点的坐标
 */
public interface getLatlng {
	LatLng getLatlng();
}
