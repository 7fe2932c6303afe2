/*
 * Binds the entertainment order detail screen's views to the fields of
 * EntertainOrderDetailActivity, and clears those fields again. inject looks up each id in source
 * through the ButterKnife finder, casts the result to the field's declared type and stores it on
 * target. For four of the ids it also installs a click listener that forwards the clicked view to
 * target.onViewClicked. reset sets every field that inject assigned back to null, dropping the
 * activity's references to the view tree.
 */
package com.garnevia.kailitour.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class EntertainOrderDetailActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it. source is the object the
   * finder searches, which is the activity itself when called through ButterKnife.inject(this).
   * findRequiredView throws when an id is absent, and the quoted description names the field in
   * that error. Lookups run top to bottom, so a missing id stops injection there and every later
   * field stays unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.activitys.EntertainOrderDetailActivity target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // assignment, while view still refers to that element.
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = (ImageView) view;
    // This is the first of four ids whose description also names onViewClicked. Its listener
    // passes the clicked view p0 unchanged, so the activity tells the four sources apart only by
    // p0.getId().
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon' and method 'onViewClicked'");
    target.rlTitleLeftIcon = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    target.tvTitleMiddleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow_title, "field 'ivArrowTitle'");
    target.ivArrowTitle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_title_name, "field 'llTitleName'");
    target.llTitleName = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_title_right_icon, "field 'rlTitleRightIcon'");
    target.rlTitleRightIcon = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_add_note, "field 'ivAddNote'");
    // The cast follows the declared field type TextView. If the layout used an incompatible widget
    // class for this id, injection would stop here with a ClassCastException.
    target.ivAddNote = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = (TextView) view;
    // divider is stored as a plain View with no cast, so any widget type is accepted for this id.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus'");
    target.tvPayStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_proof_code, "field 'tvProofCode'");
    target.tvProofCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_eat_time, "field 'tvEatTime'");
    target.tvEatTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people_name, "field 'tvPeopleName'");
    target.tvPeopleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people_phone, "field 'tvPeoplePhone'");
    target.tvPeoplePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (TextView) view;
    // Second forwarding listener. Taps on the shop phone text reach onViewClicked with this view,
    // whose id is R.id.tv_shop_phone.
    view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone' and method 'onViewClicked'");
    target.tvShopPhone = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The activity later loads the product thumbnail into this ImageView through
    // UIUtils.showImage.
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
    view = finder.findRequiredView(source, R.id.tv_holder_order_quantity, "field 'tvHolderOrderQuantity'");
    target.tvHolderOrderQuantity = (TextView) view;
    // Third forwarding listener. Because it is on the whole order info row, taps on any child that
    // does not consume the click also arrive here.
    view = finder.findRequiredView(source, R.id.ll_holder_order_info, "field 'llHolderOrderInfo' and method 'onViewClicked'");
    target.llHolderOrderInfo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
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
    // Fourth forwarding listener, for the pay button.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Unlike btPay, this button gets no click listener here, so taps on it never reach
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle'");
    target.btCancle = (Button) view;
  }

  /**
   * Nulls all 40 fields that inject assigned, in the same order. It does not remove the click
   * listeners. Those stay on the views and still hold target until the views themselves are
   * released.
   */
  public static void reset(com.garnevia.kailitour.activitys.EntertainOrderDetailActivity target) {
    target.ivTitleLeft = null;
    target.rlTitleLeftIcon = null;
    target.tvTitleMiddleText = null;
    target.ivArrowTitle = null;
    target.llTitleName = null;
    target.ivTitleRight = null;
    target.rlTitleRightIcon = null;
    target.tvTitleRight = null;
    target.ivAddNote = null;
    target.tvComplete = null;
    target.tvEdit = null;
    target.divider = null;
    target.rlTitle = null;
    target.tvPayStatus = null;
    target.tvProofCode = null;
    target.tvEatTime = null;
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
    target.tvHolderOrderQuantity = null;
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
  }
}
