/*
 * Binds the order form's views onto a FillGuideOrderActivity and clears them again. inject looks
 * up each of the thirteen required views by id in the source and casts it into the matching target
 * field. For the date row and the discount label it also installs click listeners that forward to
 * the target's onClick, which switches on the view id. reset nulls the same thirteen fields so the
 * activity no longer holds the views.
 */
package com.garnevia.kailitour.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class FillGuideOrderActivity$$ViewInjector {
  /**
   * Each quoted description names the field (and method) being bound, and findRequiredView reports
   * it when the id is not found in the source. A layout lacking any of these ids therefore fails
   * here rather than leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final FillGuideOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onClick'");
    target.rlDate = (RelativeLayout) view;
    // Both listeners pass the clicked view through unchanged, so target.onClick tells the date row
    // and the discount label apart by getId.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_guide_name, "field 'tv_guide_name'");
    target.tv_guide_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_oguide_price, "field 'tv_oguide_price'");
    target.tv_oguide_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.in_time, "field 'inTime'");
    target.inTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.out_time, "field 'outTime'");
    target.outTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_guide_remarks, "field 'et_remarks'");
    target.et_remarks = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_guide_order_name, "field 'et_people_name'");
    target.et_people_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_guide_order_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_guide_total_price, "field 'tv_total_price'");
    target.tv_total_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_time, "field 'tv_total_time'");
    target.tv_total_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_guide_order_card, "field 'et_guide_order_card'");
    target.et_guide_order_card = (EditText) view;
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
    // The submit label gets no listener here; its clicks are taken by the throttled RxView
    // subscription set up in the activity's onCreate.
    view = finder.findRequiredView(source, R.id.tv_guide_submit, "field 'tvGuideSubmit'");
    target.tvGuideSubmit = (TextView) view;
  }

  public static void reset(FillGuideOrderActivity target) {
    target.rlDate = null;
    target.tv_guide_name = null;
    target.tv_oguide_price = null;
    target.inTime = null;
    target.outTime = null;
    target.et_remarks = null;
    target.et_people_name = null;
    target.et_phone = null;
    target.tv_total_price = null;
    target.tv_total_time = null;
    target.et_guide_order_card = null;
    target.tvDiscount = null;
    target.tvGuideSubmit = null;
  }
}
