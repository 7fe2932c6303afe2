/*
 * Gives every item of a vertical RecyclerView 10dp of space on its left, top and right, and none
 * at the bottom. The top gap of each card also serves as the gap below the card above it.
 */
package com.garnevia.kailitour.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Margins for vertical card lists (coupons, cards, addresses): 10dp on the left, top and right of
 * each card, so cards are separated and never touch the screen edges.
 */
public class RectItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (10 * view.getResources().getDisplayMetrics().density);
        // With no bottom offset, the last card sits flush with the list's bottom edge.
        outRect.set(space, space, space, 0);
    }
}
