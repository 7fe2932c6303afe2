/*
 * Binds LineOrderDetailActivity's view fields: inject looks up each id in source, casts the view
 * to the field's widget type and stores it on target, and sets click listeners on four views so
 * their taps reach target.onViewClicked. reset clears every field back to null. inject has to run
 * after the activity's layout is in place, because each lookup is required and throws when the id
 * is absent from source.
 */
package com.garnevia.kailitour.moveIn;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class LineOrderDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.moveIn.LineOrderDetailActivity target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing title icon id is
    // reported against both.
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon' and method 'onViewClicked'");
    target.rlTitleLeftIcon = (android.widget.RelativeLayout) view;
    // Each listener captures target, which is why the parameter is final, and passes the tapped
    // view on so onViewClicked can switch on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          // All four listeners call the same handler; adding a clickable view means a listener
          // here and a matching case in the handler's switch.
          target.onViewClicked(p0);
        }
      });
    // Each cast follows the widget type declared on the activity's field; a view of another class
    // under the same id throws ClassCastException at the cast.
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    target.tvTitleMiddleText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus'");
    target.tvPayStatus = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_proof_code, "field 'tvProofCode'");
    target.tvProofCode = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_play_time, "field 'tvPlayTime'");
    target.tvPlayTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people_name_index, "field 'tvPeopleNameIndex'");
    target.tvPeopleNameIndex = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people_name, "field 'tvPeopleName'");
    target.tvPeopleName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lin_people_list, "field 'linPeopleList'");
    target.linPeopleList = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_child_name_index, "field 'tvChildNameIndex'");
    target.tvChildNameIndex = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_child_name, "field 'tvChildName'");
    target.tvChildName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lin_child_list, "field 'linChildList'");
    target.linChildList = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_contacts_name, "field 'tvContactsName'");
    target.tvContactsName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contacts_phone, "field 'tvContactsPhone'");
    target.tvContactsPhone = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (android.widget.TextView) view;
    // Second click binding: the shop phone text forwards taps to onViewClicked the same way as the
    // title icon.
    view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone' and method 'onViewClicked'");
    target.tvShopPhone = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_holder_order_list, "field 'ivHolderOrderList'");
    target.ivHolderOrderList = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_holder_order_title, "field 'tvHolderOrderTitle'");
    target.tvHolderOrderTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_holder_order_NewPrice, "field 'tvHolderOrderNewPrice'");
    target.tvHolderOrderNewPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_holder_order_oldPrice, "field 'tvHolderOrderOldPrice'");
    target.tvHolderOrderOldPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_holder_order_spec, "field 'tvHolderOrderSpec'");
    target.tvHolderOrderSpec = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_holder_order_num, "field 'tvHolderOrderNum'");
    target.tvHolderOrderNum = (android.widget.TextView) view;
    // The product info block is clickable as well and forwards to the same handler.
    view = finder.findRequiredView(source, R.id.ll_holder_order_info, "field 'llHolderOrderInfo' and method 'onViewClicked'");
    target.llHolderOrderInfo = (android.widget.LinearLayout) view;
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
    target.tvPreferential = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_preferential, "field 'rlPreferential'");
    target.rlPreferential = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_true_price, "field 'tvTruePrice'");
    target.tvTruePrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_tiem, "field 'tvOrderTiem'");
    target.tvOrderTiem = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_plug, "field 'tvPayPlug'");
    target.tvPayPlug = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_id, "field 'tvPayId'");
    target.tvPayId = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_finish_time, "field 'tvFinishTime'");
    target.tvFinishTime = (android.widget.TextView) view;
    // Fourth and last click binding, on the pay button.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The cancel button is bound as a field only; inject sets no listener on it.
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle'");
    target.btCancle = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.tv_holder_order_quantity, "field 'tvHolderOrderQuantity'");
    target.tvHolderOrderQuantity = (android.widget.TextView) view;
    // ll_adult is the container addAdault inflates one row per passenger into, so the layout must
    // provide it.
    view = finder.findRequiredView(source, R.id.ll_adult, "field 'll_adult'");
    target.ll_adult = (android.widget.LinearLayout) view;
    // ll_child is the container addChild inflates its rows into.
    view = finder.findRequiredView(source, R.id.ll_child, "field 'll_child'");
    target.ll_child = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls every field so the target no longer holds its views; the click listeners set by inject
   * are not removed from the views.
   */
  public static void reset(com.garnevia.kailitour.moveIn.LineOrderDetailActivity target) {
    target.rlTitleLeftIcon = null;
    target.tvTitleMiddleText = null;
    target.tvPayStatus = null;
    target.tvProofCode = null;
    target.tvTotalPrice = null;
    target.tvPlayTime = null;
    target.tvPeopleNameIndex = null;
    target.tvPeopleName = null;
    target.linPeopleList = null;
    target.tvChildNameIndex = null;
    target.tvChildName = null;
    target.linChildList = null;
    target.tvContactsName = null;
    target.tvContactsPhone = null;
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
    target.ll_adult = null;
    target.ll_child = null;
  }
}
