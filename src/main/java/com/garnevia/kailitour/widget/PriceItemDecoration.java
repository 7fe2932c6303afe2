/*
 * Spaces the items of a horizontal RecyclerView by adding 8dp to the right of every item except
 * the last, so the last price ends flush with the list.
 */
package com.garnevia.kailitour.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap for the horizontal holiday-price row: 8dp to the right of every price but the last.
 */
public class PriceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The item count comes from the current layout state, so after an insert or removal the
        // gap follows the new last item.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.right = (int) (8 * view.getResources().getDisplayMetrics().density);
        }
    }
}
