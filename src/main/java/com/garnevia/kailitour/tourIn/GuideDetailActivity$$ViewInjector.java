/*
 * Binds the guide detail screen's views to the activity's fields and wires up its clicks. inject
 * looks up each view id in source through the Finder, casts it to the field's declared type and
 * stores it on target. Five of the views (back, share, like, score row and book) also get a
 * listener that forwards the clicked View to target.onViewClicked, which tells them apart by id.
 * reset nulls the same eighteen fields, so any field read after reset is null until inject runs
 * again.
 */
package com.garnevia.kailitour.tourIn;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.FlyBanner;

public class GuideDetailActivity$$ViewInjector {
  /**
   * Every lookup is required: with ButterKnife's Finder a missing id makes findRequiredView throw,
   * and the quoted text names the field and method for that error message. A view of a different
   * type than the field fails at the cast with a ClassCastException. The listeners capture the
   * final target, so clicks reach the activity passed in here.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.tourIn.GuideDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = (ImageView) view;
    // The anonymous listener passes the clicked View on as p0, so one handler on the activity can
    // serve all five views by checking the id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onViewClicked'");
    target.iv_like = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_guide_number, "field 'tv_guide_number'");
    target.tv_guide_number = (TextView) view;
    view = finder.findRequiredView(source, R.id.llguideNumber, "field 'llguideNumber'");
    target.llguideNumber = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_guide_icon, "field 'iv_guide_icon'");
    target.iv_guide_icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_guide_name, "field 'tv_guide_name'");
    target.tv_guide_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guide_company, "field 'tv_guide_company'");
    target.tv_guide_company = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sale_num, "field 'tv_sale_num'");
    target.tv_sale_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guide_price, "field 'tv_guide_price'");
    target.tv_guide_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guide_description, "field 'tv_guide_description'");
    target.tv_guide_description = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl_into_score, "field 'tl_into_score' and method 'onViewClicked'");
    target.tl_into_score = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_guide_score, "field 'tv_guide_score'");
    target.tv_guide_score = (TextView) view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.rl_recommend, "field 'rl_recommend'");
    target.rl_recommend = (RecyclerView) view;
    // The WebView field is bound from the layout id replace, not from an id matching its name, so
    // renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.replace, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.tv_book, "field 'tv_book' and method 'onViewClicked'");
    target.tv_book = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (FlyBanner) view;
  }

  /**
   * Clears every field that inject set, including those whose views still carry click listeners;
   * the listeners themselves are not removed here.
   */
  public static void reset(com.garnevia.kailitour.tourIn.GuideDetailActivity target) {
    target.iv_back = null;
    target.iv_share = null;
    target.iv_like = null;
    target.tv_guide_number = null;
    target.llguideNumber = null;
    target.iv_guide_icon = null;
    target.tv_guide_name = null;
    target.tv_guide_company = null;
    target.tv_sale_num = null;
    target.tv_guide_price = null;
    target.tv_guide_description = null;
    target.tl_into_score = null;
    target.tv_guide_score = null;
    target.tablayout = null;
    target.rl_recommend = null;
    target.webView = null;
    target.tv_book = null;
    target.banner = null;
  }
}
