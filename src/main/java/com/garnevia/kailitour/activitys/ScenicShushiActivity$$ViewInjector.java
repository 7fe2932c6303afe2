/*
 * Binds the six views of the scenic-spot screen to the activity's fields by id, each lookup
 * required to succeed. reset nulls all six, so the activity stops holding them.
 */
package com.garnevia.kailitour.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class ScenicShushiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.activitys.ScenicShushiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvScenicName, "field 'tvScenicName'");
    target.tvScenicName = (TextView) view;
    // The field name differs from the id here: the view with id et_search_line fills editText.
    view = finder.findRequiredView(source, R.id.et_search_line, "field 'editText'");
    target.editText = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvShidu, "field 'tvShidu'");
    target.tvShidu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvFengLevel, "field 'tvFengLevel'");
    target.tvFengLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvKongqi, "field 'tvKongqi'");
    target.tvKongqi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvScenicNumber, "field 'tvScenicNumber'");
    target.tvScenicNumber = (TextView) view;
  }

  /**
   * Clears the same six fields that inject set; after this, any use of them in the activity meets
   * null.
   */
  public static void reset(ScenicShushiActivity target) {
    target.tvScenicName = null;
    target.editText = null;
    target.tvShidu = null;
    target.tvFengLevel = null;
    target.tvKongqi = null;
    target.tvScenicNumber = null;
  }
}
