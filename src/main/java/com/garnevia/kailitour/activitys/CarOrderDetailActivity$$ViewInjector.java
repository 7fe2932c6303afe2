/*
 * Looks up each view of the car order detail screen by id, casts it to the field's type and stores
 * it on the activity. It also wires two click targets to the activity's onViewClicked, and reset
 * later drops the stored view references. The assignments reach the activity's package-private
 * fields, so this class must share its package.
 */
package com.garnevia.kailitour.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class CarOrderDetailActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here.
   * The quoted description then names the field or method that needed the view, and source is the
   * activity itself when called through ButterKnife.inject(this).
   */
  public static void inject(ButterKnife.Finder finder, final CarOrderDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    // Each cast must match the widget class declared for that id in the layout, or a
    // ClassCastException is thrown here at bind time.
    target.tvTitleMiddleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_get_car, "field 'tvGetCar'");
    target.tvGetCar = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_back_car, "field 'tvBackCar'");
    target.tvBackCar = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people_phone, "field 'tvPeoplePhone'");
    target.tvPeoplePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'tvDriverName'");
    target.tvDriverName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_driver_idcard, "field 'tvDriverIdcard'");
    target.tvDriverIdcard = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_driver_phone, "field 'tvDriverPhone'");
    target.tvDriverPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_holder_order_list, "field 'ivHolderOrderList'");
    target.ivHolderOrderList = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_order_title, "field 'tvOrderTitle'");
    target.tvOrderTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_NewPrice, "field 'tvOrderNewPrice'");
    target.tvOrderNewPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_oldPrice, "field 'tvOrderOldPrice'");
    target.tvOrderOldPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_get_time, "field 'tvGetTime'");
    target.tvGetTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_back_time, "field 'tvBackTime'");
    target.tvBackTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_day, "field 'tvOrderDay'");
    target.tvOrderDay = (TextView) view;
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
    // The pay button is both stored in a field and given a click listener, as its description
    // says.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = (Button) view;
    // The anonymous listener captures target, which is why that parameter is final. Each click
    // forwards the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The cancel button is only stored, and no listener is attached to it here.
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle'");
    target.btCancle = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus'");
    target.tvPayStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_proof_code, "field 'tvProofCode'");
    target.tvProofCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_car_address, "field 'tvCarAddress'");
    target.tvCarAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit'");
    target.tvDeposit = (TextView) view;
    // The title bar's back icon gets a listener but is not kept in a field, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Sets each field filled by inject back to null, btPay included. The click listeners stay
   * attached to their views because nothing here removes them.
   */
  public static void reset(CarOrderDetailActivity target) {
    target.tvTitleMiddleText = null;
    target.tvGetCar = null;
    target.tvBackCar = null;
    target.tvUserName = null;
    target.tvPeoplePhone = null;
    target.tvDriverName = null;
    target.tvDriverIdcard = null;
    target.tvDriverPhone = null;
    target.ivHolderOrderList = null;
    target.tvOrderTitle = null;
    target.tvOrderNewPrice = null;
    target.tvOrderOldPrice = null;
    target.tvGetTime = null;
    target.tvBackTime = null;
    target.tvOrderDay = null;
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
    target.tvPayStatus = null;
    target.tvProofCode = null;
    target.tvTotalPrice = null;
    target.tvCarAddress = null;
    target.tvDeposit = null;
  }
}
