/*
 * Binds the eight views of the TouristBus screen: inject finds each id in source with
 * findRequiredView, which fails and names the field if the id is absent, then casts the view onto
 * the matching field; reset sets all eight back to null.
 */
package com.garnevia.kailitour.moveIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TouristBus$$ViewInjector {
  /**
   * Each cast assumes the layout declares that id with the same widget type, so changing a
   * widget's type in the layout makes this method throw a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.moveIn.TouristBus target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_add_view, "field 'll_add_view'");
    target.ll_add_view = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_select_time, "field 'iv_select_time'");
    target.iv_select_time = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_choose_time, "field 'tv_choose_time'");
    target.tv_choose_time = (TextView) view;
  }

  /**
   * Nulling the fields drops the references to the views, so the activity no longer holds them
   * once its views are torn down.
   */
  public static void reset(com.garnevia.kailitour.moveIn.TouristBus target) {
    target.ivLeft = null;
    target.ivRight = null;
    target.tvTime = null;
    target.tvHint = null;
    target.iv_close = null;
    target.ll_add_view = null;
    target.iv_select_time = null;
    target.tv_choose_time = null;
  }
}
