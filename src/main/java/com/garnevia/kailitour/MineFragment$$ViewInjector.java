/*
 * Binds and unbinds the view fields of MineFragment. inject resolves each layout id in the
 * supplied source through the ButterKnife finder, casts the view to the field's widget type and
 * stores it on the target, and reset sets the same fields back to null. MineFragment calls
 * ButterKnife.inject after inflating its layout and ButterKnife.reset in onDestroyView, so the
 * fields are non-null only between those two calls.
 */
package com.garnevia.kailitour;

import android.view.View;

import butterknife.ButterKnife;

public class MineFragment$$ViewInjector {
  /**
   * The source is the inflated fragment root. findRequiredView throws when an id is absent, and
   * the quoted field name appears in the message, so every id here must exist in the layout passed
   * in. A view of another class than the cast expects fails with a ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.MineFragment target, Object source) {
    View view;
    // One local is reused for every lookup and each pair of lines stands alone. Adding a field
    // means adding a lookup and cast here and a matching null assignment in reset.
    view = finder.findRequiredView(source, R.id.iv_hint_msg, "field 'iv_hint_msg'");
    target.iv_hint_msg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_server, "field 'iv_server'");
    target.iv_server = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'iv_setting'");
    target.iv_setting = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_login, "field 'll_login'");
    target.ll_login = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_head_icon, "field 'iv_head_icon'");
    target.iv_head_icon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tv_nick'");
    target.tv_nick = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_all_order, "field 'tv_all_order'");
    target.tv_all_order = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_order, "field 'tv_pay_order'");
    target.tv_pay_order = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wait_order, "field 'tv_wait_order'");
    target.tv_wait_order = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remark_order, "field 'tv_remark_order'");
    target.tv_remark_order = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'll_wallet'");
    target.ll_wallet = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_cooperation, "field 'll_cooperation'");
    target.ll_cooperation = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tv_shop'");
    target.tv_shop = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tv_collection'");
    target.tv_collection = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress'");
    target.tv_adress = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_complain, "field 'tv_complain'");
    target.tv_complain = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_made_travel, "field 'rl_made_travel'");
    target.rl_made_travel = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_travel_nodes, "field 'rl_travel_nodes'");
    target.rl_travel_nodes = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_lingquan, "field 'rl_lingquan'");
    target.rl_lingquan = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_quanzi, "field 'rl_quanzi'");
    target.rl_quanzi = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_lookRecord, "field 'rl_lookRecord'");
    target.rl_lookRecord = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_level, "field 'iv_level'");
    target.iv_level = (android.widget.ImageView) view;
    // The layout id is tv_coupons but the fragment field is tvCoupons, so the error message names
    // tvCoupons.
    view = finder.findRequiredView(source, R.id.tv_coupons, "field 'tvCoupons'");
    target.tvCoupons = (android.widget.TextView) view;
  }

  /**
   * Clears exactly the fields that inject set, so the fragment holds no views once its view
   * hierarchy is destroyed. Code that runs later, such as a member-info callback, finds these
   * fields null.
   */
  public static void reset(com.garnevia.kailitour.MineFragment target) {
    target.iv_hint_msg = null;
    target.iv_server = null;
    target.iv_setting = null;
    target.ll_login = null;
    target.iv_head_icon = null;
    target.tv_nick = null;
    target.tv_all_order = null;
    target.tv_pay_order = null;
    target.tv_wait_order = null;
    target.tv_remark_order = null;
    target.ll_wallet = null;
    target.ll_cooperation = null;
    target.tv_shop = null;
    target.tv_collection = null;
    target.tv_adress = null;
    target.tv_complain = null;
    target.rl_made_travel = null;
    target.rl_travel_nodes = null;
    target.rl_lingquan = null;
    target.rl_quanzi = null;
    target.rl_lookRecord = null;
    target.iv_level = null;
    target.tvCoupons = null;
  }
}
