/*
 * Binds the activity's layout views to its fields, wires two click handlers, and later clears
 * those fields. inject looks up each id through the ButterKnife Finder against source, casts the
 * view to the field's declared type and stores it on target. The title-left container and the
 * title-right text both forward clicks to target.onViewClicked. reset nulls the same fourteen
 * fields that inject fills, so the activity stops holding view references.
 */
package com.garnevia.kailitour.liveIn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class HotelQueAnsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HotelQueAnsActivity target, Object source) {
    View view;
    // findRequiredView is used for every id, so each view must exist in the layout; the quoted
    // text names the field and, where present, the click method, for the Finder's error message
    // when a view is missing.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon' and method 'onViewClicked'");
    target.rlTitleLeftIcon = (RelativeLayout) view;
    // The listener captures target, which is why the parameter is final, and passes the clicked
    // view so onViewClicked can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvTitleMiddleText = (TextView) finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    view = finder.findRequiredView(source, R.id.iv_arrow_title, "field 'ivArrowTitle'");
    target.ivArrowTitle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_title_name, "field 'llTitleName'");
    target.llTitleName = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_title_right_icon, "field 'rlTitleRightIcon'");
    target.rlTitleRightIcon = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = (TextView) view;
    // The right-side text shares the same handler as the left icon; onViewClicked tells them apart
    // only by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.ivAddNote = (TextView) finder.findRequiredView(source, R.id.iv_add_note, "field 'ivAddNote'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = (TextView) view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is stored as a plain View, so no cast is needed here.
    target.divider = view;
    target.rlTitle = (RelativeLayout) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rv_hotel_q_a, "field 'rvHotelQA'");
    target.rvHotelQA = (RecyclerView) view;
  }

  /**
   * Must cover every field that inject assigns, otherwise a stale view reference would remain on
   * the activity after teardown.
   */
  public static void reset(HotelQueAnsActivity target) {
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
    target.rlTitle = null;
    target.rvHotelQA = null;
  }
}
