/*
 * Binds the ticket order detail screen's views to a TicketOrderDetailActivity. inject looks up
 * each annotated view in source by id, casts it to the field's type and stores it on target. For
 * the back icon, the shop phone text, the order info row, the pay button and the supplier phone
 * row, it also installs a listener that forwards the click to target.onViewClicked. reset sets
 * every stored field back to null so the activity stops holding the views. inject needs the layout
 * to be in place first, since each lookup requires its id to exist.
 */
package com.garnevia.kailitour.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TicketOrderDetailActivity$$ViewInjector {
  /**
   * Lookups run in this order and stop at the first absent id, because findRequiredView throws;
   * fields assigned before that point stay set on target.
   */
  public static void inject(final ButterKnife.Finder finder, final TicketOrderDetailActivity target, Object source) {
    View view;
    // The description names both the field and the method, so a failure message points at both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon' and method 'onViewClicked'");
    target.rlTitleLeftIcon = (RelativeLayout) view;
    // Each listener captures the final target and passes the clicked view on unchanged.
    // onViewClicked tells the sources apart by view.getId(), so one method serves all five
    // clickable ids.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Plain field bindings follow. Each one is a lookup and then a cast to the declared widget
    // type, and a view of another class makes the cast throw ClassCastException.
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    target.tvTitleMiddleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus'");
    target.tvPayStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_proof_code, "field 'tvProofCode'");
    target.tvProofCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_play_time, "field 'tvPlayTime'");
    target.tvPlayTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people_name, "field 'tvPeopleName'");
    target.tvPeopleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people_id, "field 'tvPeopleId'");
    target.tvPeopleId = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people_phone, "field 'tvPeoplePhone'");
    target.tvPeoplePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (TextView) view;
    // The shop phone text is both stored and clickable; its click reaches the tv_shop_phone case
    // in onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone' and method 'onViewClicked'");
    target.tvShopPhone = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This binding casts the lookup result directly instead of going through view. That changes
    // nothing for the next lookup, which reassigns view anyway.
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
    // The order info row is stored and given a listener, but onViewClicked has no case for its id,
    // so its clicks end in the default branch.
    view = finder.findRequiredView(source, R.id.ll_holder_order_info, "field 'llHolderOrderInfo' and method 'onViewClicked'");
    target.llHolderOrderInfo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The discount container is stored without a listener; the activity writes the discount text
    // into tvPreferential, not into this layout.
    target.rlPreferential = (RelativeLayout) finder.findRequiredView(source, R.id.rl_preferential, "field 'rlPreferential'");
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
    // The pay button's clicks also reach onViewClicked, where its id has no case and falls to
    // default.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvHolderOrderQuantity = (TextView) finder.findRequiredView(source, R.id.tv_holder_order_quantity, "field 'tvHolderOrderQuantity'");
    view = finder.findRequiredView(source, R.id.tv_preferential, "field 'tvPreferential'");
    target.tvPreferential = (TextView) view;
    // btCancle is stored only; no listener is attached to it here, so tapping it never calls into
    // the activity.
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle'");
    target.btCancle = (Button) view;
    // These three rows are the ones the activity hides in imitation mode, so they must be bound
    // before onCreate checks that flag.
    view = finder.findRequiredView(source, R.id.ll_orderTime, "field 'll_orderTime'");
    target.ll_orderTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_orderNum, "field 'll_orderNum'");
    target.ll_orderNum = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_finishTime, "field 'll_finishTime'");
    target.ll_finishTime = (LinearLayout) view;
    // The supplier phone row gets a listener but no field. This listener is the only path by which
    // onViewClicked receives the row's id and dials the stored supplier number.
    view = finder.findRequiredView(source, R.id.ll_supplier_phone, "method 'onViewClicked'");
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
   * Clears exactly the fields inject assigned, one for one, all 34 of them. The supplier phone row
   * has no field, so there is nothing to clear for it. The listeners stay on their views and still
   * hold target.
   */
  public static void reset(TicketOrderDetailActivity target) {
    target.rlTitleLeftIcon = null;
    target.tvTitleMiddleText = null;
    target.tvPayStatus = null;
    target.tvProofCode = null;
    target.tvTotalPrice = null;
    target.tvPlayTime = null;
    target.tvPeopleName = null;
    target.tvPeopleId = null;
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
    target.rlPreferential = null;
    target.tvTruePrice = null;
    target.tvOrderId = null;
    target.tvOrderTiem = null;
    target.tvPayTime = null;
    target.tvPayPlug = null;
    target.tvPayId = null;
    target.tvFinishTime = null;
    target.btPay = null;
    target.tvHolderOrderQuantity = null;
    target.tvPreferential = null;
    target.btCancle = null;
    target.ll_orderTime = null;
    target.ll_orderNum = null;
    target.ll_finishTime = null;
  }
}
