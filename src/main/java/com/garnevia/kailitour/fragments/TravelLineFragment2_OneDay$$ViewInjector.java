/*
 * Binds the fragment's recycler view from the inflated layout in inject, failing if the view is
 * absent, and clears that field again in reset so the fragment holds no stale view.
 */
package com.garnevia.kailitour.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TravelLineFragment2_OneDay$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TravelLineFragment2_OneDay target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_travel_lines_like, "field 'rvTravelLinesLike'");
    target.rvTravelLinesLike = (RecyclerView) view;
  }

  public static void reset(TravelLineFragment2_OneDay target) {
    target.rvTravelLinesLike = null;
  }
}
