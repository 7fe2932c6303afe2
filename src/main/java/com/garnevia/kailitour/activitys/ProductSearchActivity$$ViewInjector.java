/*
 * Binds the search screen's text field and list to the activity's fields. inject looks each view
 * up by id in the source, treating it as required, and casts it onto the target; reset nulls both
 * fields again.
 */
package com.garnevia.kailitour.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class ProductSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.activitys.ProductSearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et, "field 'editText'");
    target.editText = (EditText) view;
    view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(ProductSearchActivity target) {
    target.editText = null;
    target.recyclerView = null;
  }
}
