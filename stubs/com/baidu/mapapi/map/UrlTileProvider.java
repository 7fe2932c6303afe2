// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.UrlTileProvider (tiles fetched from a URL).
package com.baidu.mapapi.map;

public abstract class UrlTileProvider implements TileProvider {

    public abstract String getTileUrl();

    public abstract int getMaxDisLevel();

    public abstract int getMinDisLevel();
}
