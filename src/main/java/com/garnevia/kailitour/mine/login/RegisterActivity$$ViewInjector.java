/*
 * Binds the ten views of the registration screen to the matching fields of a RegisterActivity, and
 * clears them again. inject looks up each view by resource id through the ButterKnife finder,
 * using the given source to search in, casts it to the field's type and stores it. reset nulls the
 * same fields. The description string passed with each id names the field for the finder's report
 * when a view is missing.
 */
package com.garnevia.kailitour.mine.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class RegisterActivity$$ViewInjector {
  /**
   * Each cast assumes the layout gives that id to the declared widget type. A layout that uses a
   * different widget for one of these ids fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'et_confirm_pwd'");
    target.et_confirm_pwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_nick, "field 'et_nick'");
    target.et_nick = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tv_register'");
    target.tv_register = (TextView) view;
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cb_agree'");
    target.cb_agree = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.tv_user_need_know, "field 'tv_user_need_know'");
    target.tv_user_need_know = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject sets. When a bound view is added or removed, both lists
   * must change together.
   */
  public static void reset(RegisterActivity target) {
    target.tv_code = null;
    target.et_phone = null;
    target.et_code = null;
    target.et_pwd = null;
    target.et_confirm_pwd = null;
    target.et_nick = null;
    target.tv_register = null;
    target.cb_agree = null;
    target.tv_user_need_know = null;
    target.tv_login = null;
  }
}
