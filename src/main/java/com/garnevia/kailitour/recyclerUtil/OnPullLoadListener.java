/*
 * Asked by the adapter to load the next page; answer by calling finishLoad.
 */
package com.garnevia.kailitour.recyclerUtil;

/**
 * 上拉加载更多
 */

public interface OnPullLoadListener {
    void onPull();
}
