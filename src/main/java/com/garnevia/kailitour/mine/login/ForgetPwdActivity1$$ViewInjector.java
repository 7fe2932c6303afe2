/*
 * Binds ForgetPwdActivity1's four views by id and clears them on reset. No click listeners are
 * attached here, because the activity sets its own in onCreate. Every view is cast to TextView,
 * the declared type of its field.
 */
package com.garnevia.kailitour.mine.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class ForgetPwdActivity1$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ForgetPwdActivity1 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_next1, "field 'tv_next1'");
    target.tv_next1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_get_captcha, "field 'tv_get_captcha'");
    target.tv_get_captcha = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_register_number, "field 'et_register_number'");
    target.et_register_number = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_pass_code, "field 'et_pass_code'");
    target.et_pass_code = (TextView) view;
  }

  /**
   * Only drops the field references.
   */
  public static void reset(ForgetPwdActivity1 target) {
    target.tv_next1 = null;
    target.tv_get_captcha = null;
    target.et_register_number = null;
    target.et_pass_code = null;
  }
}
