/*
 * Binds LoginActivity's title bar, phone and password fields, login, forgot-password and register
 * buttons and two third-party login icons by view id; reset clears the same nine fields. Each
 * lookup is required, so an id missing from the layout stops injection.
 */
package com.garnevia.kailitour.mine.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.mine.login.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'iv_title_left'");
    target.iv_title_left = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tv_title_middle_text'");
    target.tv_title_middle_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'");
    target.tv_forget_pwd = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tv_register'");
    target.tv_register = (TextView) view;
    // Field names differ from the ids here: iv_login_wechart takes R.id.iv_wechat and iv_login_qq
    // below takes R.id.iv_qq, and those ids are what LoginActivity's onClick switches on.
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'iv_login_wechart'");
    target.iv_login_wechart = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_qq, "field 'iv_login_qq'");
    target.iv_login_qq = (ImageView) view;
  }

  /**
   * Drops every view reference; inject must run again before any of these fields is used.
   */
  public static void reset(com.garnevia.kailitour.mine.login.LoginActivity target) {
    target.iv_title_left = null;
    target.tv_title_middle_text = null;
    target.et_phone = null;
    target.et_pwd = null;
    target.tv_login = null;
    target.tv_forget_pwd = null;
    target.tv_register = null;
    target.iv_login_wechart = null;
    target.iv_login_qq = null;
  }
}
