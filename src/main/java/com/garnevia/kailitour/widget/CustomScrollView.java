/*
 * Forwards every scroll position change of a ScrollView to a single listener, with the new and old
 * horizontal and vertical offsets in pixels. Setting a listener replaces the previous one, and
 * null stops the reports.
 */
package com.garnevia.kailitour.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to one listener.
 */
public class CustomScrollView extends ScrollView {

    private OnScrollChangedListener listener;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChanged(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent call runs first, so the ScrollView's own handling of the change is done
        // before the listener reacts.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanaged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanaged(int l, int t, int oldl, int oldt);
    }
}
