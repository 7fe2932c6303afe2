/*
 * Implements a vertical picker by rebuilding its child rows on every change instead of scrolling
 * them. The adapter supplies one equal-height row per visible slot, and showItems lays them out
 * around currentItem. Every GestureDetector callback ends in setCurrentItem, which clamps the
 * index, rebuilds the rows and notifies the changing listeners; the adapter's DataSetObserver also
 * triggers a rebuild. Row height is the view height divided by visibleItems, so before layout each
 * pixel of a drag counts as a whole item.
 */
package com.garnevia.kailitour.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.garnevia.kailitour.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel: shows visibleItems rows of the adapter with the current item in the middle.
 * Dragging or flinging steps the current item, a tap selects the tapped row, and every change of
 * the current item is reported to the changing listeners.
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    /**
     * Index into the adapter. showItems pulls it back to the last item when the data shrinks,
     * without telling the listeners.
     */
    private int currentItem;
    /** Drag distance not yet turned into whole item steps. */
    private float scrolled;
    /**
     * Listeners are called in the order they were added, after the rows are rebuilt, so a listener
     * that reads getCurrentItem sees the new index.
     */
    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private GestureDetector gestureDetector;

    /**
     * Both notifications just rebuild the rows, which also re-clamps currentItem to the new item
     * count.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showItems();
        }

        @Override
        public void onInvalidated() {
            showItems();
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Resetting on onDown keeps a new drag from inheriting the fraction left by the
                // previous one. Returning true is needed, or the detector would not report the
                // later scroll and fling events.
                scrolled = 0;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Moving the finger up (positive distance) brings the next items to the middle.
                scrolled += distanceY;
                // Casting truncates toward zero. With a 300px view and 5 items the rows are 60px,
                // so a drag totalling 130px up gives 2 steps and keeps 10px. A negative total
                // steps back the same way.
                int steps = (int) (scrolled / itemHeight());
                if (steps != 0) {
                    // Only whole rows are subtracted, so a slow drag still moves once its pieces
                    // add up to one row.
                    scrolled -= steps * itemHeight();
                    setCurrentItem(currentItem + steps);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling moves one item per 4 row heights of velocity in px/s, against the sign
                // of velocityY. For example, 60px rows and -1200 px/s (upward) give +5 items;
                // flings slower than 240 px/s truncate to no move.
                setCurrentItem(currentItem - (int) (velocityY / (4 * itemHeight())));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The tapped slot is y divided by the row height, counted from the middle slot.
                // With 5 items, a tap in slot 0 moves back 2 and a tap in slot 4 moves forward 2.
                setCurrentItem(currentItem + (int) (e.getY() / itemHeight()) - visibleItems / 2);
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // Unregistering from the old adapter keeps its later changes from rebuilding this wheel.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        showItems();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index (kept within the items) and tells the listeners if the item changed.
     */
    public void setCurrentItem(int index) {
        // With no adapter or no items the call does nothing, so listeners never see an index
        // outside the data.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Drags and flings past either end stop at the first or last item. For example, with 10
        // items an index of 14 becomes 9.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        // An unchanged index means no rebuild and no callback, so repeated steps against an end
        // stay silent.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        showItems();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Asking the parent not to intercept at ACTION_DOWN keeps an enclosing scrolling container
        // from taking the vertical drag away from the wheel.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private int itemHeight() {
        // Both maximums prevent division by zero: before layout, or with visibleItems 0, a row
        // counts as at least 1px.
        return Math.max(1, getHeight() / Math.max(1, visibleItems));
    }

    /**
     * Rebuilds the rows: the current item in the middle, faded neighbours around it and empty rows
     * past either end. A new adapter with fewer items pulls the current item back silently.
     */
    private void showItems() {
        // Rows are recreated each time with a null convertView, so the adapter always builds fresh
        // views.
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        // Only an index past the end is corrected here, and unlike setCurrentItem no listener
        // hears of it.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        for (int i = 0; i < visibleItems; i++) {
            // Slot i shows the item visibleItems/2 before current, plus i. With 5 slots around
            // item 0 this asks for -2 to 2; -2 and -1 become empty rows, so item 0 still sits in
            // the middle.
            int index = currentItem - visibleItems / 2 + i;
            View item = index >= 0 && index < count
                    ? viewAdapter.getItem(index, null, this)
                    : viewAdapter.getEmptyItem(null, this);
            item.setAlpha(index == currentItem ? 1f : 0.4f);
            // Height 0 with weight 1 splits the wheel height equally between the rows, which is
            // what itemHeight assumes.
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }
}
