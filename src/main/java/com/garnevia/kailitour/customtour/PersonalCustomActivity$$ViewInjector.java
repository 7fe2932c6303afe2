/*
 * Binds the views of the PersonalCustomActivity layout to that activity's fields, and later clears
 * them. inject looks up each id in source through the finder, casts the view to the field's widget
 * type and assigns it, then hooks the btn_get click to the activity's onClick. reset sets the same
 * sixteen fields back to null.
 */
package com.garnevia.kailitour.customtour;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class PersonalCustomActivity$$ViewInjector
{
  /**
   * Every lookup is required, so ButterKnife's finder throws when an id is absent, and the
   * description string names the field in that error. A view of another widget type fails at its
   * cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final PersonalCustomActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.et_remarks, "field 'remarksView'");
    target.remarksView = ((EditText)view);
    view = finder.findRequiredView(source, R.id.tv_text_number, "field 'textNumberView'");
    target.textNumberView = ((TextView)view);
    view = finder.findRequiredView(source, R.id.et_contact, "field 'et_contact'");
    target.et_contact = ((EditText)view);
    view = finder.findRequiredView(source, R.id.et_phone_no, "field 'et_phone_no'");
    target.et_phone_no = ((EditText)view);
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    target.et_email = ((EditText)view);
    view = finder.findRequiredView(source, R.id.et_weixin, "field 'et_weixin'");
    target.et_weixin = ((EditText)view);
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = ((RadioGroup)view);
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = ((CheckBox)view);
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = ((CheckBox)view);
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
    target.tv_3 = ((CheckBox)view);
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv_4'");
    target.tv_4 = ((CheckBox)view);
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv_5'");
    target.tv_5 = ((CheckBox)view);
    view = finder.findRequiredView(source, R.id.tv_6, "field 'tv_6'");
    target.tv_6 = ((CheckBox)view);
    view = finder.findRequiredView(source, R.id.tv_7, "field 'tv_7'");
    target.tv_7 = ((CheckBox)view);
    view = finder.findRequiredView(source, R.id.tv_8, "field 'tv_8'");
    target.tv_8 = ((CheckBox)view);
    // btn_get is both stored and given a click listener, which is why its description names the
    // method too.
    view = finder.findRequiredView(source, R.id.btn_get, "field 'btn_get' and method 'onClick'");
    target.btn_get = ((Button)view);
    // The anonymous listener passes the clicked view on unchanged, so the activity's onClick can
    // switch on its id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in inject stays on the button.
   */
  public static void reset(PersonalCustomActivity target)
  {
    target.remarksView = null;
    target.textNumberView = null;
    target.et_contact = null;
    target.et_phone_no = null;
    target.et_email = null;
    target.et_weixin = null;
    target.rg = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tv_7 = null;
    target.tv_8 = null;
    target.btn_get = null;
  }
}
