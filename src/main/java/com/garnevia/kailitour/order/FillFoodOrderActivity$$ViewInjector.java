/*
 * Binds the view fields of FillFoodOrderActivity to views in its layout and clears them again.
 * inject looks each id up through the Finder on the given source, casts the view to the field's
 * declared type and stores it on the target. It also hooks the date row and the discount label to
 * target.onClick. reset later nulls the same fields. inject needs the layout already inflated in
 * source, because every lookup is required.
 */
package com.garnevia.kailitour.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.NumberControllerView;

public class FillFoodOrderActivity$$ViewInjector {
  /**
   * Each findRequiredView call takes the source, a resource id and a text naming the field, and
   * the method where there is one. ButterKnife puts that text in the exception it throws when the
   * id is missing, so a layout lacking any of these ids fails here instead of leaving a null
   * field. A cast throws ClassCastException if a view's type in the layout differs from the
   * field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.order.FillFoodOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon'");
    target.rlTitleLeftIcon = (RelativeLayout) view;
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
    // ivAddNote is declared as a TextView on the target, so the view under iv_add_note must be a
    // TextView despite its prefix.
    target.ivAddNote = (TextView) view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is kept as a plain View, so no cast is needed.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl1'");
    target.rl1 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.temp_1, "field 'temp1'");
    target.temp1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.temp_2, "field 'temp2'");
    target.temp2 = (ImageView) view;
    // rl_date both fills a field and gets a click listener, and the text names both bindings so a
    // missing view reports each of them.
    view = finder.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onClick'");
    target.rlDate = (RelativeLayout) view;
    // The listener passes the clicked view on unchanged so target.onClick can switch on its id;
    // tv_discount below is wired to the same method.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ticket_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.ncv_1, "field 'ncv_1'");
    target.ncv_1 = (NumberControllerView) view;
    view = finder.findRequiredView(source, R.id.ncv_2, "field 'ncv_2'");
    target.ncv_2 = (NumberControllerView) view;
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'et_remarks'");
    target.et_remarks = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_people_name, "field 'et_people_name'");
    target.et_people_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onClick'");
    target.tvDiscount = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls all 26 fields that inject sets, so the activity drops its view references; any later
   * access through those fields throws NullPointerException. Click listeners already set on the
   * views are left in place.
   */
  public static void reset(com.garnevia.kailitour.order.FillFoodOrderActivity target) {
    target.ivTitleLeft = null;
    target.rlTitleLeftIcon = null;
    target.tvTitleMiddleText = null;
    target.ivArrowTitle = null;
    target.llTitleName = null;
    target.ivTitleRight = null;
    target.rlTitleRightIcon = null;
    target.tvTitleRight = null;
    target.ivAddNote = null;
    target.divider = null;
    target.rl1 = null;
    target.temp1 = null;
    target.temp2 = null;
    target.rlDate = null;
    target.tvSubmit = null;
    target.titleView = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_date = null;
    target.ncv_1 = null;
    target.ncv_2 = null;
    target.et_remarks = null;
    target.et_people_name = null;
    target.et_phone = null;
    target.tv_total_price = null;
    target.tvDiscount = null;
  }
}
