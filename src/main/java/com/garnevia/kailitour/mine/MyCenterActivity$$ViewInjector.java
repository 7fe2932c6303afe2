/*
 * Binds fourteen views of MyCenterActivity's layout to its fields by id, and reset clears them
 * again. inject casts each view it finds to the field's declared type, so the layout must hold
 * every id with a matching view class. No listeners are attached here; the activity wires its
 * clickable rows itself.
 */
package com.garnevia.kailitour.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class MyCenterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.mine.MyCenterActivity target, Object source) {
    View view;
    // Each lookup uses findRequiredView, which fails and reports the quoted field description when
    // the id is absent, so a missing view shows up at inject time.
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tv_title_middle_text'");
    target.tv_title_middle_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_head_img, "field 'iv_head_img'");
    target.iv_head_img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_alter_info, "field 'rl_alter_info'");
    target.rl_alter_info = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tv_nick'");
    target.tv_nick = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'");
    target.tv_age = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hint_info, "field 'tv_hint_info'");
    target.tv_hint_info = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rl_phone'");
    target.rl_phone = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_eamil, "field 'rl_eamil'");
    target.rl_eamil = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_alter_pwd, "field 'll_alter_pwd'");
    target.ll_alter_pwd = (RelativeLayout) view;
    // tv_exit only gets a field here; MyCenterActivity.initView attaches its own click listener to
    // it, as it does for the other clickable rows.
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tv_exit'");
    target.tv_exit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    target.tv_level = (TextView) view;
  }

  /**
   * Sets the same fourteen fields to null so no view reference outlives the unbinding.
   */
  public static void reset(com.garnevia.kailitour.mine.MyCenterActivity target) {
    target.tv_title_middle_text = null;
    target.iv_head_img = null;
    target.rl_alter_info = null;
    target.tv_nick = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_hint_info = null;
    target.rl_phone = null;
    target.tv_phone = null;
    target.rl_eamil = null;
    target.tv_email = null;
    target.ll_alter_pwd = null;
    target.tv_exit = null;
    target.tv_level = null;
  }
}
