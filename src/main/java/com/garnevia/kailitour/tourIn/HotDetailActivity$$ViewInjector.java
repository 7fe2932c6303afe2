/*
 * Binds HotDetailActivity's views from the given source. Each required view is looked up by id,
 * cast to its field's type and stored on the target. The title-right icon and the collection view
 * also get click listeners that forward to target.click. reset nulls the same six fields again so
 * the target drops its view references; the collection view has no field, so reset leaves it
 * alone.
 */
package com.garnevia.kailitour.tourIn;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class HotDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HotDetailActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every bound id
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right'");
    target.iv_title_right = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_title_right_icon, "field 'rl_title_right_icon' and method 'click'");
    target.rl_title_right_icon = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hot_title, "field 'tv_hot_title'");
    target.tv_hot_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hot_time, "field 'tv_hot_time'");
    target.tv_hot_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hot_sourse, "field 'tv_hot_sourse'");
    target.tv_hot_sourse = (TextView) view;
    view = finder.findRequiredView(source, R.id.wv_hot_content, "field 'wv_hot_content'");
    target.wv_hot_content = (WebView) view;
    view = finder.findRequiredView(source, R.id.collection, "method 'click'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            View p0
        ) {
          target.click(p0);
        }
      });
  }

  public static void reset(HotDetailActivity target) {
    target.iv_title_right = null;
    target.rl_title_right_icon = null;
    target.tv_hot_title = null;
    target.tv_hot_time = null;
    target.tv_hot_sourse = null;
    target.wv_hot_content = null;
  }
}
