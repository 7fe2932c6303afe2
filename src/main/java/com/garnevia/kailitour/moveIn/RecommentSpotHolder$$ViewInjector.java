/*
 * Binds the five view fields of RecommentSpotHolder to views found by id in the given source, and
 * clears them again in reset; ButterKnife.inject in the holder's initView reaches this class.
 */
package com.garnevia.kailitour.moveIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class RecommentSpotHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing any of these ids fails the bind. The quoted text
   * names the field for that failure message, and each found view is cast to its field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.moveIn.RecommentSpotHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ticket_price, "field 'tv_ticket_price'");
    target.tv_ticket_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = (TextView) view;
  }

  /**
   * Nulls every bound field, so the holder drops its references to the views it was bound to.
   */
  public static void reset(com.garnevia.kailitour.moveIn.RecommentSpotHolder target) {
    target.iv = null;
    target.tvName = null;
    target.tv_score = null;
    target.tv_ticket_price = null;
    target.tv_comment = null;
  }
}
