/*
 * Binds the report screen's views into CommentReportActivity fields by resource id, and can later
 * undo that binding. inject looks up each required view from the source, casts it to the field's
 * declared type and stores it on the target. The content field and the submit button also get
 * click listeners that forward to the activity's onViewClicked. reset clears the same fields, so
 * it belongs after inject.
 */
package com.garnevia.kailitour.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class CommentReportActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it. ButterKnife puts each quoted
   * description into the error it raises when that id is missing from the layout, so every view
   * looked up here must exist.
   */
  public static void inject(ButterKnife.Finder finder, final CommentReportActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon'");
    target.rlTitleLeftIcon = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    target.tvTitleMiddleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow_title, "field 'ivArrowTitle'");
    target.ivArrowTitle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_title_name, "field 'llTitleName'");
    target.llTitleName = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_title_right_icon, "field 'rlTitleRightIcon'");
    target.rlTitleRightIcon = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_add_note, "field 'ivAddNote'");
    target.ivAddNote = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = (TextView) view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is stored as a plain View, so no cast is needed.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) view;
    // Each of the two clickable views gets its own listener, but both call the same activity
    // method, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.et_report_content, "field 'etReportContent' and method 'onViewClicked'");
    target.etReportContent = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_report_commit, "field 'btnReportCommit' and method 'onViewClicked'");
    target.btnReportCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that inject set; the click listeners stay attached to the views themselves.
   */
  public static void reset(CommentReportActivity target) {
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
    target.etReportContent = null;
    target.btnReportCommit = null;
  }
}
