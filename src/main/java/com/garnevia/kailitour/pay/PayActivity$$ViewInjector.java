/*
 * Binds PayActivity's view fields to its layout and sends three clickable views to its single
 * click handler. inject looks up each id in source, casts the result to the field's widget type
 * and assigns it. reset later clears those fields.
 */
package com.garnevia.kailitour.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class PayActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final PayActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb1_weixin, "field 'rb1Weixin'");
    target.rb1Weixin = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rb2_zhifubao, "field 'rb2Zhifubao'");
    target.rb2Zhifubao = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = (TextView) view;
    // tv_pay, ll_pay_wechat and pay_zhifubao all call the same onViewClicked, which tells them
    // apart by view id. The last two get only a listener and no field.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_pay_wechat, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_zhifubao, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the six view fields only; the click listeners set in inject stay attached to the views.
   */
  public static void reset(PayActivity target) {
    target.tvPayTime = null;
    target.tvMoney = null;
    target.rb1Weixin = null;
    target.rb2Zhifubao = null;
    target.tvTotalPrice = null;
    target.tvPay = null;
  }
}
