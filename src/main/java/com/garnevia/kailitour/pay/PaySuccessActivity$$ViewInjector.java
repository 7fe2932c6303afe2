/*
 * Binds the two buttons of the payment-complete screen to PaySuccessActivity.onclicked, which
 * ButterKnife.inject(this) in that activity reaches through this class; both listeners forward the
 * clicked view so the activity can branch on its id.
 */
package com.garnevia.kailitour.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class PaySuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.pay.PaySuccessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_look_order, "method 'onclicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onclicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onclicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onclicked(p0);
        }
      });
  }

  /**
   * Nothing to clear here, since no fields are bound, only click listeners.
   */
  public static void reset(com.garnevia.kailitour.pay.PaySuccessActivity target) {
  }
}
