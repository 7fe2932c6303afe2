/*
 * Callback that an Activity implements so a list can ask for more rows.
 */
package com.garnevia.kailitour.shopIn;

public interface ILoadMoreListener {
    public void loadMore();
}
