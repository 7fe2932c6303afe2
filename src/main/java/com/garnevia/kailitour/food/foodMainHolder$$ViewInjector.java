/*
 * Binds the seven views of a food list row to foodMainHolder fields and clears them again. inject
 * looks up each id as required in source and casts it to the field's widget type, failing when an
 * id is missing or its type differs; no listeners are set here. reset nulls the same seven fields.
 */
package com.garnevia.kailitour.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class foodMainHolder$$ViewInjector {
  /**
   * source is the row view that foodMainHolder.initView passes in, so every id must belong to that
   * row's layout.
   */
  public static void inject(final ButterKnife.Finder finder, final foodMainHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_food_img, "field 'iv_food_img'");
    target.iv_food_img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_num, "field 'iv_num'");
    target.iv_num = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_food_name, "field 'tv_food_name'");
    target.tv_food_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_food_price, "field 'tv_food_price'");
    target.tv_food_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_food_text, "field 'tv_food_text'");
    target.tv_food_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_food_type, "field 'tv_food_type'");
    target.tv_food_type = (TextView) view;
  }

  public static void reset(foodMainHolder target) {
    target.iv_food_img = null;
    target.iv_num = null;
    target.tv_food_name = null;
    target.tv_score = null;
    target.tv_food_price = null;
    target.tv_food_text = null;
    target.tv_food_type = null;
  }
}
