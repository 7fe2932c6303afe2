/*
 * Turns a ViewPager's pages on a timer. startAutoScroll posts scrollTask on a Handler, and each
 * run moves one page and posts itself again after interval ms. A finger down pauses the timer, and
 * lifting it restarts the full interval. Detaching from the window removes the pending task, and
 * reattaching restarts it if autoScroll is still set. The setters only change fields that the next
 * run reads, so they take effect without a restart.
 */
package com.garnevia.kailitour.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that turns its pages by itself every interval ms on a Handler.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Delay in milliseconds between two page turns, and also before the first turn after a start.
     */
    private int interval = 1500;
    /** 1 turns to the next page, 0 to the previous one. */
    private int direction = 1;
    /** At the last (or first) page, whether to wrap around to the other end. */
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    /** Whether the wrap-around jump is animated. */
    private boolean borderAnimation = true;
    /**
     * True while the timer should run. Only stopAutoScroll clears it, during a touch, so
     * onAttachedToWindow knows whether to restart.
     */
    private boolean autoScroll;
    /**
     * Marks a pause caused by a touch, so lifting the finger restarts only a timer that was
     * running before.
     */
    private boolean stoppedByTouch;
    /**
     * Handler() binds to the constructing thread's looper, normally the main thread for a view, so
     * page changes run where the ViewPager may be touched.
     */
    private final Handler handler = new Handler();
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // Reposting after scrollOnce keeps the loop going even when scrollOnce did nothing,
            // such as with only one page.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing any pending run first keeps repeated starts from stacking several loops, which
        // would turn pages faster.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    private void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter or only one page there is nothing to turn, but the loop keeps ticking.
        if (count <= 1) {
            return;
        }
        // Any direction value other than 0 moves forward.
        int next = direction == 0 ? getCurrentItem() - 1 : getCurrentItem() + 1;
        if (next < 0) {
            // For example, with 5 pages, direction 0 and page 0 showing, next is -1. With cycle
            // the pager jumps to page 4; without it the page stays and each later run tries again.
            if (cycle) setCurrentItem(count - 1, borderAnimation);
        } else if (next >= count) {
            if (cycle) setCurrentItem(0, borderAnimation);
        } else {
            // Ordinary steps are always animated; only the wrap-around jump follows
            // borderAnimation.
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a finger is down the pages stay still; scrolling resumes when it is lifted.
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            // Pausing only when autoScroll is on keeps a touch from later starting a timer that
            // was never started.
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        // The touch still reaches the ViewPager, so manual swiping works while the timer is
        // paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task stops page turns while the view is off the window. autoScroll stays
        // set so that reattaching resumes the timer.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }
}
