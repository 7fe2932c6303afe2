/*
 * Binds the clause screen's back-button area, title text and web view to the activity's fields by
 * id, each lookup required. reset clears all three fields, so the activity no longer holds those
 * views.
 */
package com.garnevia.kailitour.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class ReservationClauseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.activitys.ReservationClauseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon'");
    target.rlTitleLeftIcon = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    target.tvTitleMiddleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = (WebView) view;
  }

  public static void reset(ReservationClauseActivity target) {
    target.rlTitleLeftIcon = null;
    target.tvTitleMiddleText = null;
    target.web = null;
  }
}
