/*
 * Binds the views of TravelLineActivity's layout to its fields and connects its click handlers,
 * using ButterKnife's Finder to look up each id in the given source. inject must run after the
 * content view is set, because every lookup here is required. reset later drops the four view
 * references, but the click listeners stay attached to their views.
 */
package com.garnevia.kailitour.activitys;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.FlyBanner;

public class TravelLineActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it and call back into it on
   * every click.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.activitys.TravelLineActivity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure. The cast on the next line throws ClassCastException if the
    // layout declares a different view type.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (UltraViewPager) view;
    view = finder.findRequiredView(source, R.id.rv_xianshi, "field 'rvXianshi'");
    target.rvXianshi = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tl_tabs, "field 'tlTabs'");
    target.tlTabs = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (FlyBanner) view;
    // All eight listeners from here on forward the clicked view to the same target method, so
    // onViewClicked tells them apart by view id. A new clickable id needs a block here and a
    // matching case there.
    view = finder.findRequiredView(source, R.id.et_search_line, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon1_gentuan, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon2_ziyou, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon3_zhoubian, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_time_more, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_like_more, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Clears only the field references, so the activity stops holding those views. The listeners set
   * in inject are not removed and still point at target.
   */
  public static void reset(com.garnevia.kailitour.activitys.TravelLineActivity target) {
    target.viewpager = null;
    target.rvXianshi = null;
    target.tlTabs = null;
    target.banner = null;
  }
}
