/*
 * Binds the eight widgets of EditInfoActivity's layout to that activity's fields, and clears them
 * again. inject resolves each id in source through the Finder, casts the view and assigns it to
 * target. reset nulls the same fields.
 */
package com.garnevia.kailitour.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class EditInfoActivity$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail and report the quoted field name. A cast fails if the
   * layout's widget class for that id differs from the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.mine.EditInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tv_title_middle_text'");
    target.tv_title_middle_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_birthday, "field 'et_birthday'");
    target.et_birthday = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
    target.tv_save = (TextView) view;
    view = finder.findRequiredView(source, R.id.radio_male, "field 'radio_male'");
    target.radio_male = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.radio_female, "field 'radio_female'");
    target.radio_female = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.group, "field 'group'");
    target.group = (RadioGroup) view;
  }

  /**
   * After this call, every bound field is null until inject runs again.
   */
  public static void reset(com.garnevia.kailitour.mine.EditInfoActivity target) {
    target.tv_title_middle_text = null;
    target.rl_title = null;
    target.et_name = null;
    target.et_birthday = null;
    target.tv_save = null;
    target.radio_male = null;
    target.radio_female = null;
    target.group = null;
  }
}
