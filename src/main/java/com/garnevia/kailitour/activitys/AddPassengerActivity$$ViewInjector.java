/*
 * Binds AddPassengerActivity's name field, ID field and radio group to views found in the given
 * source, and clears those references in reset. It assigns the activity's package-private fields
 * directly, so it must stay in the activity's package.
 */
package com.garnevia.kailitour.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class AddPassengerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddPassengerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = (RadioGroup) view;
  }

  public static void reset(AddPassengerActivity target) {
    target.etName = null;
    target.etCode = null;
    target.rg = null;
  }
}
