/*
 * Binds the tourList RecyclerView field and routes clicks on the back and et_search_line views to
 * the activity's onViewClicked, which tells them apart by view id. reset clears only the list
 * reference, and the click listeners stay attached to their views.
 */
package com.garnevia.kailitour.tourIn;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TourPeoListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TourPeoListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tourList, "field 'tourList'");
    target.tourList = (RecyclerView) view;
    // The view variable is reused, so each listener is attached to the view found just before it.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_search_line, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(TourPeoListActivity target) {
    target.tourList = null;
  }
}
