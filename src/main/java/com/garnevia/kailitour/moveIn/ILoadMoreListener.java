/*
 * Declares one callback, loadMore, that takes no arguments and returns nothing.
 */
package com.garnevia.kailitour.moveIn;

public interface ILoadMoreListener {
    void loadMore();
}
