/*
 * Copies views from a layout source into the fields of a TravelStrategyDetail and routes clicks
 * back to it. inject looks up each id through the ButterKnife finder and casts the result to the
 * field's declared type. For five views it also sets a listener that forwards the clicked view to
 * the target's onViewClick, which branches on the view id. reset clears the field references
 * afterwards; it leaves the listeners in place and only touches views that have a field.
 */
package com.garnevia.kailitour.tourIn;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TravelStrategyDetail$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and the quoted description names the
   * field or method in that error; each cast assumes the layout declares the id with the matching
   * widget type.
   */
  public static void inject(ButterKnife.Finder finder, final TravelStrategyDetail target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_add_img, "field 'llAddImg'");
    target.llAddImg = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.iv_img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tv_article_title'");
    target.tv_article_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_browse, "field 'tv_browse'");
    target.tv_browse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_review, "field 'tv_review'");
    target.tv_review = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tv_read' and method 'onViewClick'");
    target.tv_read = (TextView) view;
    // Each listener captures the final target, so every click on these views ends in the same
    // onViewClick, which tells them apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'tv_praise' and method 'onViewClick'");
    target.tv_praise = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_see, "field 'tv_see'");
    target.tv_see = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    // The tv_comment id is cast to WebView, not TextView, because the target renders the article
    // content through a web view.
    target.tv_comment = (WebView) view;
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onViewClick'");
    target.iv_collect = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_go_time, "field 'tv_go_time'");
    target.tv_go_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_travel, "field 'tv_travel'");
    target.tv_travel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_advage, "field 'tv_advage'");
    target.tv_advage = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tv_people'");
    target.tv_people = (TextView) view;
    // iv_finish and iv_share are bound only for their click handlers, with no field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'onViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            View p0
        ) {
          target.onViewClick(p0);
        }
      });
  }

  /**
   * Nulls every field that inject set so the target stops holding view references; any later read
   * of these fields sees null.
   */
  public static void reset(TravelStrategyDetail target) {
    target.llAddImg = null;
    target.tv_title = null;
    target.iv_img = null;
    target.tv_article_title = null;
    target.tv_time = null;
    target.tv_browse = null;
    target.tv_review = null;
    target.tv_read = null;
    target.tv_praise = null;
    target.tv_see = null;
    target.tv_comment = null;
    target.iv_collect = null;
    target.tv_go_time = null;
    target.tv_travel = null;
    target.tv_advage = null;
    target.tv_people = null;
  }
}
