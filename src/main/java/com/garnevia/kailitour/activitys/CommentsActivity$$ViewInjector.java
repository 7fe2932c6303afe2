/*
 * Binds the comments screen's list, rating bar, score and count labels and write-comment row into
 * CommentsActivity fields; reset nulls them again.
 */
package com.garnevia.kailitour.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.ListViewForScrollView;
import com.garnevia.kailitour.widget.RatingBarView;

public class CommentsActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes ButterKnife raise an
   * error naming the quoted field. Each cast must match the field type declared in the activity.
   */
  public static void inject(ButterKnife.Finder finder, CommentsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.ratingbar_comment, "field 'ratingbar_comment'");
    target.ratingbar_comment = (RatingBarView) view;
    view = finder.findRequiredView(source, R.id.tv_score_comment, "field 'tv_score_comment'");
    target.tv_score_comment = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num'");
    target.tv_comment_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.WriteComment, "field 'WriteComment'");
    target.WriteComment = (LinearLayout) view;
  }

  /**
   * No listeners are attached by inject, so reset only has to clear the five fields.
   */
  public static void reset(CommentsActivity target) {
    target.listView = null;
    target.ratingbar_comment = null;
    target.tv_score_comment = null;
    target.tv_comment_num = null;
    target.WriteComment = null;
  }
}
