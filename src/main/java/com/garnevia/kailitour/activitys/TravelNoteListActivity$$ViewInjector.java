/*
 * Binds the views of TravelNoteListActivity to its fields and wires its clicks. inject looks up
 * each view by id in source through the finder, casts it to the field's type and stores it on
 * target. The back icon and the add-note view each get a listener that forwards to
 * target.onViewClicked, which tells them apart by id. reset sets the same five fields back to
 * null.
 */
package com.garnevia.kailitour.activitys;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TravelNoteListActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.garnevia.kailitour.activitys.TravelNoteListActivity target, Object source) {
    View view;
    // The text names the field and method this view is bound to, for the finder's use when it
    // resolves the id.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_travel_tips, "field 'rv_travel_tips'");
    target.rv_travel_tips = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.iv_add_note, "field 'iv_add_note' and method 'onViewClicked'");
    // The add-note id is cast to TextView, so the layout must declare that view as a TextView or a
    // subclass, or this cast throws ClassCastException.
    target.iv_add_note = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SwipeRefreshLayout) view;
  }

  public static void reset(com.garnevia.kailitour.activitys.TravelNoteListActivity target) {
    target.ivTitleLeft = null;
    target.rv_travel_tips = null;
    target.tabLayout = null;
    target.iv_add_note = null;
    target.refresh = null;
  }
}
