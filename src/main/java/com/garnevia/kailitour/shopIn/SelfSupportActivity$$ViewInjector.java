/*
 * Fills the scrollView field of a SelfSupportActivity and routes clicks on three category tabs
 * (fruit, shengxian and row) to the activity's onClick. The search view is not bound here; the
 * activity wires it itself.
 */
package com.garnevia.kailitour.shopIn;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.CustomScrollView;

public class SelfSupportActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelfSupportActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.csv, "field 'scrollView'");
    target.scrollView = (CustomScrollView) view;
    // Each of the three tab views gets its own listener, and all of them call the same onClick,
    // which tells the tabs apart by view id.
    view = finder.findRequiredView(source, R.id.tv_fruit, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shengxian, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_row, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Only scrollView is cleared; the tab click listeners stay attached.
   */
  public static void reset(SelfSupportActivity target) {
    target.scrollView = null;
  }
}
