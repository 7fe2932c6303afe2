/*
 * Binds each view of the tour-detail layout to its field on a CustomTourDetailActivity, and clears
 * those fields again. inject looks up each id in source through the finder, casts the view to the
 * field's declared type and stores it. The submit button and the left title icon also get click
 * listeners that pass the clicked view to the target's onViewClicked. reset nulls the same fields,
 * so it pairs with inject and runs after it.
 */
package com.garnevia.kailitour.customtour;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;

public class CustomTourDetailActivity$$ViewInjector
{
  /**
   * The finder resolves ids against whatever source the caller passes. Each description string
   * names the field, and the method where there is one, for the message raised when an id cannot
   * be found.
   */
  public static void inject(final ButterKnife.Finder finder, final CustomTourDetailActivity target, Object source)
  {
    // Each lookup must succeed, and each cast must match the widget the layout declares for that
    // id. A mismatch throws ClassCastException here at injection, not later when the field is
    // used.
    View view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView)view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = ((TabLayout)view);
    // This id is bound both to a field and to a click handler, so its description mentions both.
    view = finder.findRequiredView(source, R.id.tv_custom_commit, "field 'tv_custom_commit' and method 'onViewClicked'");
    target.tv_custom_commit = ((TextView)view);
    // The listener closes over the final target and forwards the clicked view. onViewClicked
    // switches on the view id to tell the two bound clicks apart.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // Lookup and cast are folded into one statement without reusing view; the effect is the same
    // as the two-step form.
    target.recyclerView = ((RecyclerView)finder.findRequiredView(source, R.id.rv_right, "field 'recyclerView'"));
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon' and method 'onViewClicked'");
    target.rlTitleLeftIcon = ((RelativeLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleMiddleText = ((TextView)finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'"));
    view = finder.findRequiredView(source, R.id.iv_arrow_title, "field 'ivArrowTitle'");
    target.ivArrowTitle = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.ll_title_name, "field 'llTitleName'");
    target.llTitleName = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.rl_title_right_icon, "field 'rlTitleRightIcon'");
    target.rlTitleRightIcon = ((RelativeLayout)view);
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = ((TextView)view);
    view = finder.findRequiredView(source, R.id.iv_add_note, "field 'ivAddNote'");
    // The field and the cast are TextView, so the layout must declare a TextView for this id.
    target.ivAddNote = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = ((TextView)view);
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    target.viewpager = ((UltraViewPager)finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"));
    view = finder.findRequiredView(source, R.id.tv_1_tab, "field 'tv1Tab'");
    target.tv1Tab = ((TextView)view);
    view = finder.findRequiredView(source, R.id.ll_1_tab, "field 'll1Tab'");
    target.ll1Tab = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.tv_2_tab, "field 'tv2Tab'");
    target.tv2Tab = ((TextView)view);
    view = finder.findRequiredView(source, R.id.ll_3_tab, "field 'll3Tab'");
    target.ll3Tab = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.scroll_all, "field 'scroll_all'");
    target.scroll_all = ((ScrollView)view);
  }
  
  /**
   * Releases every reference that inject set, in the same order, so the activity's views are no
   * longer held through these fields. Click listeners that inject put on the views are not
   * touched.
   */
  public static void reset(CustomTourDetailActivity target)
  {
    target.tv_name = null;
    target.tabLayout = null;
    target.tv_custom_commit = null;
    target.recyclerView = null;
    target.ivTitleLeft = null;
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
    target.viewpager = null;
    target.tv1Tab = null;
    target.ll1Tab = null;
    target.tv2Tab = null;
    target.ll3Tab = null;
    target.scroll_all = null;
  }
}
