/*
 * Binds the list, tab bar and swipe-refresh layout of TravelStrategyListActivity. inject finds
 * each view by id through the finder, casts it and stores it on target, and reset clears the same
 * three fields to null. No click listeners are attached here.
 */
package com.garnevia.kailitour.activitys;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TravelStrategyListActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.garnevia.kailitour.activitys.TravelStrategyListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_travel_tips, "field 'rv_travel_tips'");
    target.rv_travel_tips = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    // Each cast must match the view type declared in the layout, or it throws ClassCastException.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SwipeRefreshLayout) view;
  }

  public static void reset(com.garnevia.kailitour.activitys.TravelStrategyListActivity target) {
    target.rv_travel_tips = null;
    target.tabLayout = null;
    target.refresh = null;
  }
}
