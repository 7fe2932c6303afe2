/*
 * Binds the widgets of CooperationActivity's layout to that activity's fields, and clears them
 * again. inject looks up each view id in source through the ButterKnife Finder, casts the view to
 * the field's widget type and stores it on target. reset sets the same eighteen fields back to
 * null.
 */
package com.garnevia.kailitour.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class CooperationActivity$$ViewInjector {
  /**
   * findRequiredView fails when the id is absent from source, and the quoted field name is the
   * text used to report that failure. A cast fails if the layout declares a different widget class
   * for that id than the field expects.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.mine.CooperationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'iv_title_left'");
    target.iv_title_left = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tv_title_middle_text'");
    target.tv_title_middle_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is declared as a plain View, so it is stored without a cast.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_select_type, "field 'tv_select_type'");
    target.tv_select_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'et_shop_name'");
    target.et_shop_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_shop_address, "field 'et_shop_address'");
    target.et_shop_address = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_app_agree, "field 'tv_app_agree'");
    target.tv_app_agree = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
    target.tv_commit = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_agree, "field 'll_agree'");
    target.ll_agree = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_adress, "field 'tv_shop_adress'");
    target.tv_shop_adress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
  }

  /**
   * This nulls exactly the fields that inject assigns, so the target no longer holds references to
   * the layout's views. After this call, any code that touches those fields will meet null until
   * inject runs again.
   */
  public static void reset(com.garnevia.kailitour.mine.CooperationActivity target) {
    target.iv_title_left = null;
    target.tv_title_middle_text = null;
    target.rl_title = null;
    target.divider = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_select_type = null;
    target.et_shop_name = null;
    target.et_shop_address = null;
    target.et_remark = null;
    target.tv_app_agree = null;
    target.tv_commit = null;
    target.ll_agree = null;
    target.tv_name = null;
    target.tv_remark = null;
    target.tv_shop_adress = null;
    target.tv_shop_name = null;
    target.tv_phone = null;
  }
}
