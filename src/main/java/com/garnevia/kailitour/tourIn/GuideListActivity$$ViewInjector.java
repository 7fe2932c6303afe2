/*
 * Binds the two views that GuideListActivity uses. inject looks up each view by id as a required
 * view and casts it to TabLayout or RecyclerView. reset sets both fields back to null.
 */
package com.garnevia.kailitour.tourIn;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class GuideListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.tourIn.GuideListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(com.garnevia.kailitour.tourIn.GuideListActivity target) {
    target.tabLayout = null;
    target.recyclerView = null;
  }
}
