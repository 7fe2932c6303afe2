/*
 * Binds ForgetPwdActivity2's confirm button and two password fields to views found by id, and
 * clears them again; inject must run after the layout is set, or the required lookups fail.
 */
package com.garnevia.kailitour.mine.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class ForgetPwdActivity2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.mine.login.ForgetPwdActivity2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
    target.tv_confirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'et_confirm_pwd'");
    target.et_confirm_pwd = (EditText) view;
  }

  /**
   * Nulls each bound field so the activity no longer holds these views.
   */
  public static void reset(com.garnevia.kailitour.mine.login.ForgetPwdActivity2 target) {
    target.tv_confirm = null;
    target.et_pwd = null;
    target.et_confirm_pwd = null;
  }
}
