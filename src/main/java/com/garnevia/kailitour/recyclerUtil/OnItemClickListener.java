/*
 * Item click callback; the adapter passes a null parent and the current position.
 */
package com.garnevia.kailitour.recyclerUtil;

import android.support.v7.widget.RecyclerView;

public interface OnItemClickListener {
    void onItemClick(RecyclerView parent, BaseHolder holder, int position);
}
