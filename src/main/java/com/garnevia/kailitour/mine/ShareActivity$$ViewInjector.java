/*
 * Binds the share screen's views onto a ShareActivity. inject looks up five platform icons and the
 * cancel text by id, failing on any that is missing, and casts each into its matching field. No
 * click listeners are attached here; ShareActivity sets them itself after injection. reset sets
 * all six fields to null, so the activity keeps no view references after unbinding.
 */
package com.garnevia.kailitour.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class ShareActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.garnevia.kailitour.mine.ShareActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qq_share, "field 'qq_share'");
    target.qq_share = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.qzone_share, "field 'qzone_share'");
    target.qzone_share = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.weixin_share, "field 'weixin_share'");
    target.weixin_share = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.sina_share, "field 'sina_share'");
    target.sina_share = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.circle_share, "field 'circle_share'");
    target.circle_share = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_share_cancel, "field 'btn_share_cancel'");
    target.btn_share_cancel = (android.widget.TextView) view;
  }

  public static void reset(com.garnevia.kailitour.mine.ShareActivity target) {
    target.qq_share = null;
    target.qzone_share = null;
    target.weixin_share = null;
    target.sina_share = null;
    target.circle_share = null;
    target.btn_share_cancel = null;
  }
}
