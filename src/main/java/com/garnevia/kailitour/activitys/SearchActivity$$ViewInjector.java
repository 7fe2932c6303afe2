/*
 * Binds the search screen's views: inject looks up the text field and the category list by id in
 * the given source, casts them, and stores them on the activity's fields. reset sets both fields
 * back to null.
 */
package com.garnevia.kailitour.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class SearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.activitys.SearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'editText'");
    target.editText = (EditText) view;
    view = finder.findRequiredView(source, R.id.rv_search_category, "field 'categoryViews'");
    target.categoryViews = (RecyclerView) view;
  }

  public static void reset(com.garnevia.kailitour.activitys.SearchActivity target) {
    target.editText = null;
    target.categoryViews = null;
  }
}
