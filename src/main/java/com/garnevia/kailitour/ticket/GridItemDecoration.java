/*
 * Splits a 10dp gap between neighbouring grid columns so the outer edges get none and every item
 * loses the same width.
 */
package com.garnevia.kailitour.ticket;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps for the two-column recommendation grids: 10dp between columns and under each row.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (10 * view.getResources().getDisplayMetrics().density);
        int spanCount = 2;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // With 3 spans and a 30px gap: column 0 gets left 0, right 20; column 1 left 10, right 10;
        // column 2 left 20, right 0. The column is adapter position modulo span count, which
        // matches the layout only while each item takes one span.
        int column = parent.getChildAdapterPosition(view) % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
