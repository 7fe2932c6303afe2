/*
 * Makes a ListView measure itself tall enough for all of its rows, so it can sit inside a
 * ScrollView that does the scrolling instead.
 */
package com.garnevia.kailitour.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView for use inside a ScrollView: it is as tall as all its rows, so it never scrolls itself.
 */
public class ListViewForScrollView extends ListView {

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes the ListView measure every row and take their total
        // height. The size is shifted right by 2 because a MeasureSpec keeps its mode in the top
        // two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
