/*
 * Binds the views of TicketDetailDescribeActivity's layout to its fields and sends clicks on the
 * back icon and the buy button to onViewClicked; reset clears the same six fields.
 */
package com.garnevia.kailitour.ticket;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

// Generated code from Butter Knife. Do not modify!
public class TicketDetailDescribeActivity$$ViewInjector {
  /**
   * findRequiredView throws if an id is absent from source, so each of these six ids must exist in
   * the layout being bound.
   */
  public static void inject(ButterKnife.Finder finder, final TicketDetailDescribeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon' and method 'onViewClicked'");
    target.rlTitleLeftIcon = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvTitleMiddleText = (TextView) finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
    target.tvOpenTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_preferential_policies, "field 'tvPreferentialPolicies'");
    target.tvPreferentialPolicies = (TextView) view;
    // The view with id tv_spot_describe is cast to WebView, so that element in the layout must be
    // a WebView.
    view = finder.findRequiredView(source, R.id.tv_spot_describe, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Drops the view references so the activity no longer holds them after the views are gone.
   */
  public static void reset(TicketDetailDescribeActivity target) {
    target.rlTitleLeftIcon = null;
    target.tvTitleMiddleText = null;
    target.tvOpenTime = null;
    target.tvPreferentialPolicies = null;
    target.webView = null;
    target.btBuy = null;
  }
}
