/*
 * Routes clicks on the title bar's left icon and on the relDetails view to
 * QuanziCommentActivity.onViewClicked when that activity runs ButterKnife.inject(this); both views
 * are looked up as required, so a layout without either id fails during injection.
 */
package com.garnevia.kailitour.quanzi;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class QuanziCommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.quanzi.QuanziCommentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relDetails, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Empty because only listeners are attached and no field holds a view.
   */
  public static void reset(com.garnevia.kailitour.quanzi.QuanziCommentActivity target) {
  }
}
