/*
 * Attaches the look-order and pay-again buttons to PayFailureActivity.onclicked. No view fields
 * are bound, so reset has nothing to clear.
 */
package com.garnevia.kailitour.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class PayFailureActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final PayFailureActivity target, Object source) {
    View view;
    // findRequiredView fails with this description if the button id is missing from source.
    view = finder.findRequiredView(source, R.id.btn_look_order, "method 'onclicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onclicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_pay_again, "method 'onclicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onclicked(p0);
        }
      });
  }

  public static void reset(PayFailureActivity target) {
  }
}
