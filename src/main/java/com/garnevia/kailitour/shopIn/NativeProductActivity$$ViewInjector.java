/*
 * Fills two fields of a NativeProductActivity from its view tree and routes clicks on four text
 * views (local special, support poor, self support and search) to the activity's single onClick
 * method. inject must run once the layout is set, and reset clears only the field references.
 */
package com.garnevia.kailitour.shopIn;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.CustomScrollView;
import com.garnevia.kailitour.widget.FlyBanner;

public class NativeProductActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NativeProductActivity target, Object source) {
    View view;
    // The quoted text labels the binding that needs this view, so a failed lookup names the field
    // or method involved.
    view = finder.findRequiredView(source, R.id.csv, "field 'scrollView'");
    target.scrollView = (CustomScrollView) view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (FlyBanner) view;
    view = finder.findRequiredView(source, R.id.tv_local_special, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_support_poor, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_self_support, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // NativeProductActivity.onCreate later sets its own listener on this view, and a view keeps
    // only one click listener, so that later listener is the one that runs.
    view = finder.findRequiredView(source, R.id.tv_search_text, "method 'onClick'");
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
   * Only the two fields are cleared; the click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(NativeProductActivity target) {
    target.scrollView = null;
    target.banner = null;
  }
}
