/*
 * Binds the collection screen's views to its activity. inject looks up each required view by id in
 * the source, casts it and stores it in the matching activity field, and attaches click listeners
 * that forward to onViewClicked. reset nulls those same fields so the views can be released.
 * inject has to run after the layout is in place, because findRequiredView fails when an id is
 * absent.
 */
package com.garnevia.kailitour.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class MyCollectionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.mine.MyCollectionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) view;
    // One view can be both stored in a field and wired to the click handler, as with this button
    // and the title's right-hand text.
    view = finder.findRequiredView(source, R.id.go2ListTop, "field 'go2ListTop' and method 'onViewClicked'");
    target.go2ListTop = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The cast result goes straight into the field, since no listener needs the view afterwards.
    target.textNothing = (TextView) finder.findRequiredView(source, R.id.text_nothing, "field 'textNothing'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onViewClicked'");
    target.tv_title_right = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The left title icon gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.garnevia.kailitour.mine.MyCollectionActivity target) {
    target.title = null;
    target.recycler = null;
    target.go2ListTop = null;
    target.textNothing = null;
    target.tv_title_right = null;
  }
}
