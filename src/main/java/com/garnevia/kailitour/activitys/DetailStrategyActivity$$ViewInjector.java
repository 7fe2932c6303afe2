/*
 * Binds the strategy-detail screen's views to the fields of a DetailStrategyActivity, and routes
 * clicks on its three bottom counters to onViewClicked. reset clears those fields again. inject
 * must run after the layout is set, because every lookup is required.
 */
package com.garnevia.kailitour.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class DetailStrategyActivity$$ViewInjector {
  /**
   * Each findRequiredView call searches source for one id, and ButterKnife fails with the quoted
   * field name if the view is missing. The cast must match the view's real class, or inject throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final DetailStrategyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = (ImageView) view;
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
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvDetailTitle'");
    target.tvDetailTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_detail, "field 'tvDateDetail'");
    target.tvDateDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_viewCount, "field 'tvViewCount'");
    target.tvViewCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_commentCount, "field 'tvCommentCount'");
    target.tvCommentCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_content, "field 'tvDetailContent'");
    target.tvDetailContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.scrollView_detail, "field 'scrollViewDetail'");
    target.scrollViewDetail = (ScrollView) view;
    // The star, comment and view counters are both stored in fields and given listeners. Each
    // listener passes the tapped view to onViewClicked, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.tv_bottom_starCount, "field 'tvBottomStarCount' and method 'onViewClicked'");
    target.tvBottomStarCount = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bottom_commentCount, "field 'tvBottomCommentCount' and method 'onViewClicked'");
    target.tvBottomCommentCount = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bottom_viewCount, "field 'tvBottomViewCount' and method 'onViewClicked'");
    target.tvBottomViewCount = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The bottom bar is only stored. Clicks on the bar itself are not handled here.
    view = finder.findRequiredView(source, R.id.ll_bottom_detail, "field 'llBottomDetail'");
    target.llBottomDetail = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject set. The counters' click listeners stay attached to the views.
   */
  public static void reset(DetailStrategyActivity target) {
    target.ivTitleLeft = null;
    target.rlTitleLeftIcon = null;
    target.tvTitleMiddleText = null;
    target.ivTitleRight = null;
    target.rlTitleRightIcon = null;
    target.tvTitleRight = null;
    target.rlTitle = null;
    target.ivTop = null;
    target.tvDetailTitle = null;
    target.tvDateDetail = null;
    target.tvViewCount = null;
    target.tvCommentCount = null;
    target.tvDetailContent = null;
    target.scrollViewDetail = null;
    target.tvBottomStarCount = null;
    target.tvBottomCommentCount = null;
    target.tvBottomViewCount = null;
    target.llBottomDetail = null;
  }
}
