/*
 * Binds the five views of MineTravelActivity's layout to its fields and passes taps on the title
 * icon container to its click method; reset clears the same five fields. inject looks up each view
 * by id in source and casts it to the field's type, so the layout must hold each of these ids with
 * a matching view class.
 */
package com.garnevia.kailitour.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class MineTravelActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.mine.MineTravelActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right'");
    target.iv_title_right = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_title_right_icon, "field 'rl_title_right_icon' and method 'click'");
    target.rl_title_right_icon = (RelativeLayout) view;
    // Taps on the icon container go to target.click with the tapped view, and its id switch then
    // opens the release screen.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swrefresh, "field 'swrefresh'");
    target.swrefresh = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = (TextView) view;
  }

  /**
   * Nulls each field set by inject, so the activity keeps no view references after unbinding.
   */
  public static void reset(com.garnevia.kailitour.mine.MineTravelActivity target) {
    target.iv_title_right = null;
    target.rl_title_right_icon = null;
    target.recyclerView = null;
    target.swrefresh = null;
    target.tv_empty = null;
  }
}
