// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.TileProvider.
package com.baidu.mapapi.map;

public interface TileProvider {
}
