/*
 * Binds the views of the order-filling screen to the fields of a LinesFillOrderActivity and clears
 * them again. inject looks up each id through the Finder in the given source and casts the result
 * to the field's type, while reset sets the same thirteen fields back to null. A field added to
 * one method should therefore also be added to the other.
 */
package com.garnevia.kailitour.tourIn;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.NumberControllerView;

public class LinesFillOrderActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and the last argument names the field
   * in that error. Each cast assumes the view at that id has the field's type; otherwise a
   * ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.tourIn.LinesFillOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_lines_name, "field 'tv_lines_name'");
    target.tv_lines_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_visit_date, "field 'tv_visit_date'");
    target.tv_visit_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_select_date, "field 'rl_select_date'");
    target.rl_select_date = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ncv_adult, "field 'ncv_adult'");
    target.ncv_adult = (NumberControllerView) view;
    view = finder.findRequiredView(source, R.id.ncv_child, "field 'ncv_child'");
    target.ncv_child = (NumberControllerView) view;
    view = finder.findRequiredView(source, R.id.et_contact_name, "field 'et_contact_name'");
    target.et_contact_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'et_phone_number'");
    target.et_phone_number = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
    target.tv_total_money = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
    target.tv_commit = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_adult, "field 'll_adult'");
    target.ll_adult = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_child, "field 'll_child'");
    target.ll_child = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_card, "field 'et_card'");
    target.et_card = (EditText) view;
    // The description string names the field tvDiscount, not the id tv_discount, because it
    // reports which field could not be bound.
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = (TextView) view;
  }

  /**
   * Drops every bound view reference so the target no longer holds the views after unbinding.
   */
  public static void reset(com.garnevia.kailitour.tourIn.LinesFillOrderActivity target) {
    target.tv_lines_name = null;
    target.tv_visit_date = null;
    target.rl_select_date = null;
    target.ncv_adult = null;
    target.ncv_child = null;
    target.et_contact_name = null;
    target.et_phone_number = null;
    target.tv_total_money = null;
    target.tv_commit = null;
    target.ll_adult = null;
    target.ll_child = null;
    target.et_card = null;
    target.tvDiscount = null;
  }
}
