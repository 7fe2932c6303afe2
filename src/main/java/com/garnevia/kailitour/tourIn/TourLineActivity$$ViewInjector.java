/*
 * Binds the RecyclerView with id rv into the activity's recyclerView field when inject is called,
 * and clears that reference again in reset.
 */
package com.garnevia.kailitour.tourIn;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TourLineActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TourLineActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(TourLineActivity target) {
    target.recyclerView = null;
  }
}
