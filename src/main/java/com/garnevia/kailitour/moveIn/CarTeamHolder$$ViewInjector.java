/*
 * Binds CarTeamHolder's four view fields by looking up each id in source and casting the result to
 * ImageView or TextView; reset puts all four back to null.
 */
package com.garnevia.kailitour.moveIn;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class CarTeamHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.moveIn.CarTeamHolder target, Object source) {
    View view;
    // findRequiredView throws an exception quoting the field description when the id is absent, so
    // source must be the row view that holds all four ids.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = (android.widget.TextView) view;
  }

  public static void reset(com.garnevia.kailitour.moveIn.CarTeamHolder target) {
    target.iv = null;
    target.tvName = null;
    target.tv_score = null;
    target.tv_comment = null;
  }
}
