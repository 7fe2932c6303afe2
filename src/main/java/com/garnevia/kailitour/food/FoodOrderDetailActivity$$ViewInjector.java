/*
 * Binds the views of the food order detail screen to FoodOrderDetailActivity fields and wires its
 * click handling. inject looks up each id through the ButterKnife Finder in the given source,
 * casts it to the field's widget type and stores it. Four of the views also get a listener that
 * forwards the click to the activity's onViewClicked, which branches on the view id. reset later
 * nulls the same fields. inject has to run after the layout holding these ids is in place, since
 * every lookup is required.
 */
package com.garnevia.kailitour.food;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class FoodOrderDetailActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails, with the quoted description in its message, when the id is
   * absent from source, so one missing view stops the whole binding. The casts likewise throw if
   * the layout declares a different widget type. The shared local view is reused for every lookup,
   * and only the entries that register a listener need it after the assignment.
   */
  public static void inject(final ButterKnife.Finder finder, final FoodOrderDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon' and method 'onViewClicked'");
    target.rlTitleLeftIcon = (RelativeLayout) view;
    // target is final so the anonymous listener can capture it. Each click on the title's left
    // icon is passed to onViewClicked with the clicked view, whose id lets the handler tell the
    // four wired views apart.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.tvTitleMiddleText = (TextView) finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus'");
    target.tvPayStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_proof_code, "field 'tvProofCode'");
    target.tvProofCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_eat_time, "field 'tvEatTime'");
    target.tvEatTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people_name, "field 'tvPeopleName'");
    target.tvPeopleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_eat_num, "field 'tvEatNum'");
    target.tvEatNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people_phone, "field 'tvPeoplePhone'");
    target.tvPeoplePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (TextView) view;
    // The shop phone text is both stored and made clickable, routing to the same onViewClicked
    // entry as the other three wired views.
    view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone' and method 'onViewClicked'");
    target.tvShopPhone = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.ivHolderOrderList = (ImageView) finder.findRequiredView(source, R.id.iv_holder_order_list, "field 'ivHolderOrderList'");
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
    // Taps on the product info row are forwarded the same way. This listener and the others are
    // set on the view, not the field, so they stay attached after reset.
    view = finder.findRequiredView(source, R.id.ll_holder_order_info, "field 'llHolderOrderInfo' and method 'onViewClicked'");
    target.llHolderOrderInfo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.tvPreferential = (TextView) finder.findRequiredView(source, R.id.tv_preferential, "field 'tvPreferential'");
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
    // The pay button is the last of the four views with a listener. btCancle below is only stored,
    // so clicks on it reach no handler bound here.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.btCancle = (Button) finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle'");
    view = finder.findRequiredView(source, R.id.tv_holder_order_quantity, "field 'tvHolderOrderQuantity'");
    target.tvHolderOrderQuantity = (TextView) view;
  }

  /**
   * Clears every field set by inject, in the same order, so the activity no longer references
   * these views. Listeners already set on the views are left untouched.
   */
  public static void reset(FoodOrderDetailActivity target) {
    target.rlTitleLeftIcon = null;
    target.tvTitleMiddleText = null;
    target.tvPayStatus = null;
    target.tvProofCode = null;
    target.tvTotalPrice = null;
    target.tvEatTime = null;
    target.tvPeopleName = null;
    target.tvEatNum = null;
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
