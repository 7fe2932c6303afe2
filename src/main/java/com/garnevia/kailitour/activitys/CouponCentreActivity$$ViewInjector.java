/*
 * Binds the coupon-centre screen's title text, coupon list and root layout to a
 * CouponCentreActivity, and routes clicks on the left title icon to its OnClicked handler.
 */
package com.garnevia.kailitour.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class CouponCentreActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks the id up in source, and ButterKnife fails with the quoted
   * field or method name if the layout lacks it, so every field is set once inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final CouponCentreActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    target.tvTitleMiddleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "method 'OnClicked'");
    // Only the left title icon gets a listener, and it calls back into target, which finishes the
    // screen.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.OnClicked(p0);
        }
      });
  }

  /**
   * Clears the three view fields but leaves the click listener on the left icon attached.
   */
  public static void reset(CouponCentreActivity target) {
    target.tvTitleMiddleText = null;
    target.recyclerView = null;
    target.llParent = null;
  }
}
