/*
 * Binds HotelListActivity's view fields to views in its layout and clears them again. inject finds
 * each id through the finder and casts it to the field type. Back, date row, search and map views
 * also get click listeners that forward to the activity's onViewClicked. reset nulls the same
 * eight fields that inject assigns.
 */
package com.garnevia.kailitour.liveIn;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class HotelListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HotelListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) view;
        // Each clickable view gets its own listener that captures the final target; onViewClicked
        // then switches on the view id to decide what the tap does.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.timeUpdate, "field 'timeUpdate' and method 'onViewClicked'");
        target.timeUpdate = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mapClick, "field 'mapClick' and method 'onViewClicked'");
        target.mapClick = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are bound without click handling: tabLayout and the replace container
        // host the list fragment, and inTime and outTime show the check-in and check-out labels.
        target.tabLayout = (TabLayout) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.replace = (FrameLayout) finder.findRequiredView(source, R.id.replace, "field 'replace'");
        target.inTime = (TextView) finder.findRequiredView(source, R.id.in_time, "field 'inTime'");
        target.outTime = (TextView) finder.findRequiredView(source, R.id.out_time, "field 'outTime'");
    }

    /**
     * After reset, any code that touches these fields dereferences null, so calls must come before
     * it.
     */
    public static void reset(HotelListActivity target) {
        target.back = null;
        target.timeUpdate = null;
        target.search = null;
        target.mapClick = null;
        target.tabLayout = null;
        target.replace = null;
        target.inTime = null;
        target.outTime = null;
    }
}
