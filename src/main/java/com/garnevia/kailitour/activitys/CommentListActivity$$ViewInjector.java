/*
 * Binds CommentListActivity's five view fields: inject looks each one up in source by resource ID
 * through the finder and casts it to the field's type, and reset sets all five back to null.
 */
package com.garnevia.kailitour.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.RatingBarView;

// Injector for CommentListActivity
public class CommentListActivity$$ViewInjector {

  /**
   * Every lookup is required, so an ID absent from source fails inside the finder with the quoted
   * field name as its description, and a view of another class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final CommentListActivity target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = (View) finder.findRequiredView(source, R.id.rbv_ava, "field 'rbv_ava'");
    target.rbv_ava = (RatingBarView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_score_ava, "field 'tv_score_ava'");
    target.tv_score_ava = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_total_comments, "field 'tv_total_comments'");
    target.tv_total_comments = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.rg_tabs, "field 'rg_tabs'");
    target.rg_tabs = (RadioGroup) view;
  }

  /**
   * Drops the activity's references to the views.
   */
  public static void reset(CommentListActivity target) {
    target.recyclerView = null;
    target.rbv_ava = null;
    target.tv_score_ava = null;
    target.tv_total_comments = null;
    target.rg_tabs = null;
  }

}
