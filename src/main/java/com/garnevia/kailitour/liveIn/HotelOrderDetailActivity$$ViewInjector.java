/*
 * Binds HotelOrderDetailActivity's view fields to the inflated layout and wires up its click
 * targets. inject looks up each id through finder.findRequiredView, casts the result to the
 * field's declared type and stores it on target. Five views also get a listener that passes the
 * clicked View to target.onViewClicked, which tells them apart by id: the title back area, the
 * shop phone, the product card, the pay button and the phone row. reset clears the same fields
 * afterwards. Because every lookup is required, inject can only run once the layout exists.
 */
package com.garnevia.kailitour.liveIn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class HotelOrderDetailActivity$$ViewInjector {
  /**
   * Each lookup is required: findRequiredView throws, with the quoted description in its message,
   * when the id is absent from source. A layout change that drops any of these ids therefore fails
   * here instead of leaving a null field. A view of the wrong class fails at the cast on the
   * following line instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.liveIn.HotelOrderDetailActivity target, Object source) {
    // This local is reused for every lookup and only holds the latest view, so each listener must
    // be attached before the next assignment replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon' and method 'onViewClicked'");
    target.rlTitleLeftIcon = (RelativeLayout) view;
    // The listener captures the final target, not a field, so a click reaches the activity's
    // onViewClicked with the clicked view as its argument. The id switch there picks the action.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    target.tvTitleMiddleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus'");
    target.tvPayStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_proof_code, "field 'tvProofCode'");
    target.tvProofCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_in_time, "field 'tvInTime'");
    target.tvInTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime'");
    target.tvOutTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people_name, "field 'tvPeopleName'");
    target.tvPeopleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people_phone, "field 'tvPeoplePhone'");
    target.tvPeoplePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (TextView) view;
    // The description names both the field and the method, so a missing id reports both uses of
    // this view.
    view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone' and method 'onViewClicked'");
    target.tvShopPhone = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The product card fields from here through tvHolderOrderNum are filled by the activity's
    // initView from the order info.
    view = finder.findRequiredView(source, R.id.iv_holder_order_list, "field 'ivHolderOrderList'");
    target.ivHolderOrderList = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_holder_order_title, "field 'tvHolderOrderTitle'");
    target.tvHolderOrderTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_holder_order_NewPrice, "field 'tvHolderOrderNewPrice'");
    target.tvHolderOrderNewPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_holder_order_oldPrice, "field 'tvHolderOrderOldPrice'");
    target.tvHolderOrderOldPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_holder_order_spec, "field 'tvHolderOrderSpec'");
    target.tvHolderOrderSpec = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_holder_order_num, "field 'tvHolderOrderNum'");
    target.tvHolderOrderNum = (TextView) view;
    // The whole product card row forwards its clicks to the same handler as the other clickable
    // views.
    view = finder.findRequiredView(source, R.id.ll_holder_order_info, "field 'llHolderOrderInfo' and method 'onViewClicked'");
    target.llHolderOrderInfo = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_preferential, "field 'tvPreferential'");
    target.tvPreferential = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_preferential, "field 'rlPreferential'");
    target.rlPreferential = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_true_price, "field 'tvTruePrice'");
    target.tvTruePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_tiem, "field 'tvOrderTiem'");
    target.tvOrderTiem = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_plug, "field 'tvPayPlug'");
    target.tvPayPlug = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_id, "field 'tvPayId'");
    target.tvPayId = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_finish_time, "field 'tvFinishTime'");
    target.tvFinishTime = (TextView) view;
    // The pay button shares the single onViewClicked handler; its id is what separates it there.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // btCancle is bound as a field only; this method attaches no listener to it.
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle'");
    target.btCancle = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_holder_order_quantity, "field 'tvHolderOrderQuantity'");
    target.tvHolderOrderQuantity = (TextView) view;
    // llPhone is looked up only to attach a listener and has no field, which is why reset has
    // nothing to clear for it. In the activity, this click dials the supplier phone.
    view = finder.findRequiredView(source, R.id.llPhone, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that inject assigned, in the same order, so the activity stops referencing
   * its views. The click listeners stay attached to the views themselves.
   */
  public static void reset(com.garnevia.kailitour.liveIn.HotelOrderDetailActivity target) {
    target.rlTitleLeftIcon = null;
    target.tvTitleMiddleText = null;
    target.tvPayStatus = null;
    target.tvProofCode = null;
    target.tvTotalPrice = null;
    target.tvInTime = null;
    target.tvOutTime = null;
    target.tvPeopleName = null;
    target.tvPeoplePhone = null;
    target.tvShopName = null;
    target.tvShopPhone = null;
    target.ivHolderOrderList = null;
    target.tvHolderOrderTitle = null;
    target.ll1 = null;
    target.tvHolderOrderNewPrice = null;
    target.tvHolderOrderOldPrice = null;
    target.tvHolderOrderSpec = null;
    target.tvHolderOrderNum = null;
    target.llHolderOrderInfo = null;
    target.tvPreferential = null;
    target.rlPreferential = null;
    target.tvTruePrice = null;
    target.tvOrderId = null;
    target.tvOrderTiem = null;
    target.tvPayTime = null;
    target.tvPayPlug = null;
    target.tvPayId = null;
    target.tvFinishTime = null;
    target.btPay = null;
    target.btCancle = null;
    target.tvHolderOrderQuantity = null;
  }
}
