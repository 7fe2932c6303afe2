/*
 * Binds the views of EntertainFillOrderActivity to its annotated fields by layout id, and clears
 * them again. inject walks all 17 ids once, and reset sets the same 17 fields back to null.
 */
package com.garnevia.kailitour.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.NumberControllerView;

public class EntertainFillOrderActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails when the id is absent from source. The
   * quoted description names the target field so that such a failure points at it. The returned
   * View is cast to the field's declared type, so a layout widget of another class fails at the
   * cast.
   */
  public static void inject(ButterKnife.Finder finder, final EntertainFillOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_lines_name, "field 'tv_lines_name'");
    target.tv_lines_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_des_2, "field 'tv_des_2'");
    target.tv_des_2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_per, "field 'tv_price_per'");
    target.tv_price_per = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_need, "field 'tv_need'");
    target.tv_need = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.ll_id_card, "field 'll_id_card'");
    target.ll_id_card = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_card, "field 'et_card'");
    target.et_card = (EditText) view;
    // The id is tv_discount but the field is tvDiscount, and the description string follows the
    // field name rather than the id.
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = (TextView) view;
  }

  /**
   * Drops every reference that inject set, so views of a destroyed layout are not reached through
   * the activity afterwards.
   */
  public static void reset(EntertainFillOrderActivity target) {
    target.tv_lines_name = null;
    target.tv_des_2 = null;
    target.tv_price_per = null;
    target.tv_need = null;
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
    target.ll_id_card = null;
    target.et_card = null;
    target.tvDiscount = null;
  }
}
