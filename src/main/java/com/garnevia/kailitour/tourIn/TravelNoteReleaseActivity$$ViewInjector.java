/*
 * Binds the views of the travel-note release screen to the fields of a TravelNoteReleaseActivity
 * and attaches its click handling. inject looks up each view by ID through the ButterKnife Finder,
 * casts it to the field's type and stores it on the target. Only the back icon and the release
 * button get listeners, and both forward to the target's onViewClicked. reset later clears the
 * same fields, so it should run only after inject has filled them.
 */
package com.garnevia.kailitour.tourIn;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.garnevia.kailitour.R;

public class TravelNoteReleaseActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it. findRequiredView fails
   * instead of returning null when an ID is absent from source, and the quoted description names
   * the field (and method) in that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.tourIn.TravelNoteReleaseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = (ImageView) view;
    // The listener passes the clicked view straight through, and onViewClicked tells this button
    // apart from the release button by its ID.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon'");
    target.rlTitleLeftIcon = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    target.tvTitleMiddleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_title_right_icon, "field 'rlTitleRightIcon'");
    target.rlTitleRightIcon = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = (TextView) view;
    // Despite its iv prefix, this view is cast to TextView, matching the declared type of
    // ivAddNote.
    view = finder.findRequiredView(source, R.id.iv_add_note, "field 'ivAddNote'");
    target.ivAddNote = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_start_time, "field 'etStartTime'");
    target.etStartTime = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_travel_days, "field 'etTravelDays'");
    target.etTravelDays = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_money_cost, "field 'etMoneyCost'");
    target.etMoneyCost = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_travel_people, "field 'etTravelPeople'");
    target.etTravelPeople = (EditText) view;
    // The release button shares the same onViewClicked entry point as the back icon.
    view = finder.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The cast is to plain View, so any widget type under this ID is accepted.
    target.divider = (View) view;
    view = finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'");
    target.mPhotosSnpl = (BGASortableNinePhotoLayout) view;
  }

  /**
   * Nulls every field that inject assigned, in the same order, but leaves the click listeners set
   * on the views themselves.
   */
  public static void reset(com.garnevia.kailitour.tourIn.TravelNoteReleaseActivity target) {
    target.ivTitleLeft = null;
    target.rlTitleLeftIcon = null;
    target.tvTitleMiddleText = null;
    target.ivTitleRight = null;
    target.rlTitleRightIcon = null;
    target.tvTitleRight = null;
    target.ivAddNote = null;
    target.rlTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.etStartTime = null;
    target.etTravelDays = null;
    target.etMoneyCost = null;
    target.etTravelPeople = null;
    target.btnRelease = null;
    target.divider = null;
    target.mPhotosSnpl = null;
  }
}
