/*
 * Holders implement this to be refreshed during the adapter's refresh pass.
 */
package com.garnevia.kailitour.recyclerUtil;

public interface IRefreshListener {
    void refresh();
}
