/*
 * Binds the list's RecyclerView from the layout into TousuListActivity.recyclerView, failing if
 * rv_tousu is missing, and clears that field again in reset.
 */
package com.garnevia.kailitour.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TousuListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TousuListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_tousu, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(TousuListActivity target) {
    target.recyclerView = null;
  }
}
