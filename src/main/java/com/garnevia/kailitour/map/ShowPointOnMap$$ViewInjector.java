/*
 * Binds the views in ShowPointOnMap's layout to that activity's fields. inject looks up each id in
 * source through the ButterKnife Finder, casts the view to the field's widget type and stores it;
 * reset sets the same fields back to null. Only the left title icon also gets a click listener,
 * which forwards to target.onViewClicked. Every lookup is required, so if the layout lacks any of
 * these ids, inject fails with a message built from the description string.
 */
package com.garnevia.kailitour.map;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

/**
 * Injector for com.garnevia.kailitour.map.ShowPointOnMap
 */
public class ShowPointOnMap$$ViewInjector {
  /**
   * source is whatever the Finder searches; ShowPointOnMap passes itself through
   * ButterKnife.inject(this). The view local is reused for each lookup in turn.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.map.ShowPointOnMap target, Object source) {
    View view;
    // The third argument is only text for the failure message, naming the field and the method
    // bound to this id.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    // Each cast has to match the type declared in ShowPointOnMap; a widget of a different class at
    // that id throws ClassCastException here.
    target.ivTitleLeft = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_title_left2, "field 'ivTitleLeft2'");
    target.ivTitleLeft2 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon'");
    target.rlTitleLeftIcon = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    target.tvTitleMiddleText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow_title, "field 'ivArrowTitle'");
    target.ivArrowTitle = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_title_name, "field 'llTitleName'");
    target.llTitleName = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_title_right_icon, "field 'rlTitleRightIcon'");
    target.rlTitleRightIcon = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_add_note, "field 'ivAddNote'");
    target.ivAddNote = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is stored as a plain View, so any widget type at that id is accepted.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = (com.baidu.mapapi.map.MapView) view;
  }

  /**
   * Nulls the same fifteen fields that inject set. The click listener attached to the left icon
   * stays on that view.
   */
  public static void reset(com.garnevia.kailitour.map.ShowPointOnMap target) {
    target.ivTitleLeft = null;
    target.ivTitleLeft2 = null;
    target.rlTitleLeftIcon = null;
    target.tvTitleMiddleText = null;
    target.ivArrowTitle = null;
    target.llTitleName = null;
    target.ivTitleRight = null;
    target.rlTitleRightIcon = null;
    target.tvTitleRight = null;
    target.ivAddNote = null;
    target.tvComplete = null;
    target.tvEdit = null;
    target.divider = null;
    target.rlTitle = null;
    target.map = null;
  }
}
