/*
 * Binds the order-detail screen's views to the fields of a GuideOrderDetailActivity and later
 * clears them again. ButterKnife.inject(this) in the activity's onCreate leads to inject, which
 * looks up each view by resource id, casts it to the field's declared type and stores it. Four of
 * the views also get a click listener that forwards to the activity's single onViewClicked(View)
 * handler. reset undoes the field bindings by setting the same fields back to null, so inject must
 * run against a layout that holds every id listed here.
 */
package com.garnevia.kailitour.tourIn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

/**
 * Holds only static methods; it keeps no state of its own, and every result is written into the
 * target activity's fields.
 */
public class GuideOrderDetailActivity$$ViewInjector {
    /**
     * Runs top to bottom, reusing the one local view for each lookup, so every listener is
     * attached to the view found just before it and before the variable is reassigned. The target
     * parameter is final so that the anonymous listeners can capture it.
     */
    public static void inject(final ButterKnife.Finder finder, final GuideOrderDetailActivity target, Object source) {
        View view;
        // findRequiredView searches source, here the activity, for the id and throws an exception
        // whose message includes the quoted description if the view is absent, so a layout missing
        // any of these ids fails at inject time rather than later.
        view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
        target.ivTitleLeft = (ImageView) view;
        // The description names both the field and the handler, because this view is used for the
        // back action as well as being stored.
        view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon' and method 'onViewClicked'");
        target.rlTitleLeftIcon = (RelativeLayout) view;
        // The click listener is attached before view is overwritten by the next lookup; moving it
        // below the next findRequiredView call would put it on the wrong view.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        // Passes the clicked view on unchanged, so onViewClicked can tell the
                        // sources apart by view.getId().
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
        // The cast follows the field's declared type rather than the id text: this field is a
        // TextView, so the layout element for this id must be a TextView or this line throws a
        // ClassCastException.
        target.ivAddNote = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
        target.tvComplete = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
        target.tvEdit = (TextView) view;
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The field is declared as plain View, so no cast is needed and any view type in the
        // layout is accepted.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus'");
        target.tvPayStatus = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_people_name, "field 'tvPeopleName'");
        target.tvPeopleName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_people_phone, "field 'tvPeoplePhone'");
        target.tvPeoplePhone = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_people_note, "field 'tvPeopleNote'");
        target.tvPeopleNote = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone' and method 'onViewClicked'");
        target.tvShopPhone = (TextView) view;
        // Same forwarding listener as for the left title icon; a click lands in the tv_shop_phone
        // branch of onViewClicked.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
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
        // This container is both stored and made clickable, so taps anywhere inside it reach
        // onViewClicked with this container's id, not the id of the child views.
        view = finder.findRequiredView(source, R.id.ll_holder_order_info, "field 'llHolderOrderInfo' and method 'onViewClicked'");
        target.llHolderOrderInfo = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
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
        view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
        target.btPay = (Button) view;
        // Clicks on the pay button reach onViewClicked with R.id.bt_pay, which that switch has no
        // case for, so they end in its default branch.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // Bound as a field only; no listener is attached, so its clicks never reach onViewClicked.
        view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle'");
        target.btCancle = (Button) view;
    }

    /**
     * Sets back to null each field that inject assigns, dropping the activity's references to its
     * views. It does not remove the click listeners, so those stay on the views themselves.
     */
    public static void reset(GuideOrderDetailActivity target) {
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
        target.tvTotalPrice = null;
        target.tvPeopleName = null;
        target.tvPeoplePhone = null;
        target.tvPeopleNote = null;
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
