/*
 * Binds the order-detail screen's views and click handlers onto a SpecialityOrderDetailActivity
 * and releases them again. inject looks up each view by id in the source, casts it to the field's
 * declared type and stores it on the target. Three of those views also get a click listener that
 * forwards to target.onViewClicked. reset nulls every field that inject assigned, so the two calls
 * are meant to bracket the view's lifetime.
 */
package com.garnevia.kailitour.shopIn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class SpecialityOrderDetailActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so inject stops with an error on the first id the inflated
   * layout lacks. The description string is what the error names, which helps tell which field was
   * missing.
   */
  public static void inject(ButterKnife.Finder finder, final SpecialityOrderDetailActivity target, Object source) {
    View view;
    // The description names both the field and the method because this view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon' and method 'onViewClicked'");
    target.rlTitleLeftIcon = (RelativeLayout) view;
    // The listener is an anonymous class that captures the final target and passes the clicked
    // view through. onViewClicked can then tell the sources apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Each cast below must match the actual view type in the layout, or inject throws a
    // ClassCastException at this point.
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    target.tvTitleMiddleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus'");
    target.tvPayStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_proof_code, "field 'tvProofCode'");
    target.tvProofCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'");
    target.tvNameUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_address, "field 'tvNameAddress'");
    target.tvNameAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = (TextView) view;
    // This view is cast to LinearLayout even though its field name starts with tv, so the layout
    // must declare a LinearLayout under this id.
    view = finder.findRequiredView(source, R.id.tv_roomtype_hotel, "field 'tvRoomtypeHotel'");
    target.tvRoomtypeHotel = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_transport_method, "field 'tvTransportMethod'");
    target.tvTransportMethod = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = (TextView) view;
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
    // This is the second view routed to onViewClicked, so the handler receives clicks from this
    // order-info block as well as from the title icon.
    view = finder.findRequiredView(source, R.id.ll_holder_order_info, "field 'llHolderOrderInfo' and method 'onViewClicked'");
    target.llHolderOrderInfo = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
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
    // The pay button is the third view wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // btCancle is only stored and gets no listener here. Any click handling for it would have to
    // be attached elsewhere.
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle'");
    target.btCancle = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_holder_order_quantity, "field 'tvHolderOrderQuantity'");
    target.tvHolderOrderQuantity = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deliverFee, "field 'tvDeliverFee'");
    target.tvDeliverFee = (TextView) view;
  }

  /**
   * Sets to null each of the 32 fields that inject assigned. The click listeners already set on
   * the views are not removed; only the activity's references to the views are dropped.
   */
  public static void reset(SpecialityOrderDetailActivity target) {
    target.rlTitleLeftIcon = null;
    target.tvTitleMiddleText = null;
    target.tvPayStatus = null;
    target.tvProofCode = null;
    target.tvTotalPrice = null;
    target.tvNameUser = null;
    target.tvNameAddress = null;
    target.tvPhoneNum = null;
    target.tvRoomtypeHotel = null;
    target.tvTransportMethod = null;
    target.tvTag = null;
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
    target.tvDeliverFee = null;
  }
}
