/*
 * Binds and clears the RecyclerView field of TicketFragment2_OneDay: inject looks up the required
 * view R.id.rv_travel_lines_like in source and casts it, and reset sets the field back to null.
 */
package com.garnevia.kailitour.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TicketFragment2_OneDay$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.fragments.TicketFragment2_OneDay target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_travel_lines_like, "field 'rvTravelLinesLike'");
    target.rvTravelLinesLike = (RecyclerView) view;
  }

  public static void reset(com.garnevia.kailitour.fragments.TicketFragment2_OneDay target) {
    target.rvTravelLinesLike = null;
  }
}
