/*
 * Binds the views of SpecialityDetailActivity's layout to its fields and wires their clicks.
 * inject looks up each id in source through the ButterKnife Finder, casts the view to the field's
 * type and stores it on the target. For clickable views it also attaches a listener that forwards
 * the clicked View to target.onViewClicked, which then dispatches on the view id. reset sets every
 * field that inject assigns back to null.
 */
package com.garnevia.kailitour.shopIn;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;

public class SpecialityDetailActivity$$ViewInjector {
  /**
   * source is the object the Finder searches for views, and target receives the fields. Lookups
   * run in the order written. Because findRequiredView throws when a view is missing, the first
   * absent id stops injection and leaves every later field null.
   */
  public static void inject(final ButterKnife.Finder finder, final SpecialityDetailActivity target, Object source) {
    View view;
    // The description string is used only in the error raised when this id cannot be found. It
    // names the field and any method bound to the id.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    // The cast throws ClassCastException if the layout declares a different view type for this id.
    target.viewPager = (UltraViewPager) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) view;
    // Each clickable view gets its own anonymous listener, but all of them call the same
    // onViewClicked. A newly bound clickable view therefore needs a matching case in that method's
    // switch to do anything.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // One lookup feeds two fields, ivCollect and iv_collect, so after injection both refer to the
    // same ImageView instance.
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect', field 'iv_collect', and method 'onViewClicked'");
    target.ivCollect = (ImageView) view;
    target.iv_collect = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.freight, "field 'freight'");
    target.freight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_quantity_sale, "field 'tvQuantitySale'");
    target.tvQuantitySale = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.preferential, "field 'preferential' and method 'onViewClicked'");
    target.preferential = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.specifications, "field 'specifications' and method 'onViewClicked'");
    target.specifications = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.Buy, "field 'Buy' and method 'onViewClicked'");
    target.Buy = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_show_cart, "field 'tvShowCart' and method 'onViewClicked'");
    target.tvShowCart = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_add_cart, "field 'btAddCart' and method 'onViewClicked'");
    target.btAddCart = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_recomment, "field 'rvRecomment'");
    target.rvRecomment = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.ll_comment = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_comment_1, "field 'ivComment1'");
    target.ivComment1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_comment_2, "field 'ivComment2'");
    target.ivComment2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_comment_3, "field 'ivComment3'");
    target.ivComment3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_comment_4, "field 'ivComment4'");
    target.ivComment4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comments_num, "field 'tvCommentsNum'");
    target.tvCommentsNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_socre, "field 'tvCommentSocre'");
    target.tvCommentSocre = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tv_comment_content'");
    target.tv_comment_content = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_all_comment, "field 'rl_all_comment' and method 'onViewClicked'");
    target.rl_all_comment = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Drops the references to all injected views in the same set of fields that inject fills.
   * Listeners that inject attached stay on the views themselves, because nothing here removes
   * them.
   */
  public static void reset(SpecialityDetailActivity target) {
    target.viewPager = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivCollect = null;
    target.iv_collect = null;
    target.tvName = null;
    target.tvPrice = null;
    target.freight = null;
    target.tvQuantitySale = null;
    target.tvAddress = null;
    target.preferential = null;
    target.specifications = null;
    target.tablayout = null;
    target.Buy = null;
    target.tvShowCart = null;
    target.btAddCart = null;
    target.rvRecomment = null;
    target.webView = null;
    target.ll_comment = null;
    target.ivComment1 = null;
    target.ivComment2 = null;
    target.ivComment3 = null;
    target.ivComment4 = null;
    target.tvScore = null;
    target.tvCommentsNum = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvCommentSocre = null;
    target.tvDate = null;
    target.tv_comment_content = null;
    target.rl_all_comment = null;
  }
}
