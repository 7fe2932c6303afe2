/*
 * Attaches click listeners for the back icon and the three join buttons of the recommendation
 * screen, each forwarding the tapped view to QuanziTuijianActivity.onViewClicked. Lookups are
 * required, so a layout missing any of these ids fails during inject; no fields are bound, which
 * leaves reset empty.
 */
package com.garnevia.kailitour.quanzi;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class QuanziTuijianActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QuanziTuijianActivity target, Object source) {
    View view;
    // Must run after setContentView in the activity, since findRequiredView searches the inflated
    // layout of the source.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Each join button gets its own listener but the same target method, which maps the id to a
    // circle number.
    view = finder.findRequiredView(source, R.id.btSqJoin3, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btSqJoin2, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btSqJoin1, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(QuanziTuijianActivity target) {
  }
}
