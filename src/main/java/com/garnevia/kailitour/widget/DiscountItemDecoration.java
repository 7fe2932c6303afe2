/*
 * Sets horizontal gaps in a RecyclerView: every card gets 10dp on its left, and the last card also
 * gets 10dp on its right, so the strip has the same gap at both ends.
 */
package com.garnevia.kailitour.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps for the horizontal card strips (discounts, weather days): 10dp before each card and after
 * the last one.
 */
public class DiscountItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 10dp converted to pixels and truncated, for example 30px at density 3.
        int space = (int) (10 * view.getResources().getDisplayMetrics().density);
        outRect.left = space;
        // Comparing with state.getItemCount() ties the extra right gap to the item count of the
        // current layout pass.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
