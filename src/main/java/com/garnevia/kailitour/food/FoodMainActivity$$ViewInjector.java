/*
 * Binds the views of a FoodMainActivity layout to its fields and wires three click targets to its
 * onViewClicked method, while reset drops the field references again. ButterKnife.inject(this) in
 * the activity's onCreate is what reaches inject, so the content view has to be set before that
 * call. Each lookup goes through findRequiredView, whose description string names the field or
 * method that the id serves.
 */
package com.garnevia.kailitour.food;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

// Generated code from Butter Knife. Do not modify!
public class FoodMainActivity$$ViewInjector {
  /**
   * Views are found in source and cast to the declared field type, so a layout view of another
   * class makes the cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.food.FoodMainActivity target, Object source) {
    View view;
    // The third argument only feeds the failure message when the id is missing from source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_local_special, "field 'tv_local_special'");
    target.tv_local_special = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_chinese_food, "field 'tv_chinese_food'");
    target.tv_chinese_food = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_western_food, "field 'tv_western_food'");
    target.tv_western_food = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fast_food, "field 'tv_fast_food'");
    target.tv_fast_food = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_snack, "field 'tv_snack'");
    target.tv_snack = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_select_all, "field 'll_select_all'");
    target.ll_select_all = (LinearLayout) view;
    // This view both fills a field and forwards its clicks, so one lookup serves the assignment
    // and the listener.
    view = finder.findRequiredView(source, R.id.ll_select_order, "field 'll_select_order' and method 'onViewClicked'");
    target.ll_select_order = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_select_filter, "field 'll_select_filter' and method 'onViewClicked'");
    target.ll_select_filter = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress'");
    target.tv_adress = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_food, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_food_type, "field 'tvFoodType'");
    target.tvFoodType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_food_order, "field 'tvFoodOrder'");
    target.tvFoodOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_food_area, "field 'tvFoodArea'");
    target.tvFoodArea = (TextView) view;
    // rl_tomap has no field in the activity; it is looked up only to attach the click forwarder.
    view = finder.findRequiredView(source, R.id.rl_tomap, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears the fifteen fields set by inject; listeners already attached to the views stay in
   * place.
   */
  public static void reset(com.garnevia.kailitour.food.FoodMainActivity target) {
    target.iv_back = null;
    target.et_search = null;
    target.tv_local_special = null;
    target.tv_chinese_food = null;
    target.tv_western_food = null;
    target.tv_fast_food = null;
    target.tv_snack = null;
    target.ll_select_all = null;
    target.ll_select_order = null;
    target.ll_select_filter = null;
    target.tv_adress = null;
    target.recyclerView = null;
    target.tvFoodType = null;
    target.tvFoodOrder = null;
    target.tvFoodArea = null;
  }
}
