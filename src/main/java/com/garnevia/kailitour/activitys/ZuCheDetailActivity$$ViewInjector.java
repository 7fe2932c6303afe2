/*
 * Binds the detail screen's views into fields of a ZuCheDetailActivity and routes their clicks
 * back to it. inject looks up each required view by resource id in source, casts it to the field's
 * type and stores it on target. Four views (tv_zhifu, rl_all_comment, tv_term and
 * rl_title_right_icon) also get a listener that forwards to target.onClick, which switches on the
 * view id. reset clears the stored fields again. inject has to run after the layout is set and
 * before any field is read.
 */
package com.garnevia.kailitour.activitys;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.FlyBanner;

public class ZuCheDetailActivity$$ViewInjector {
  /**
   * finder decides where views are looked up; source is whatever inject was handed, and the
   * activity passes itself. findRequiredView fails with an exception carrying the quoted
   * description when the id is not found, so a layout lacking any of these ids stops binding at
   * that point. target is final because the anonymous listeners capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.activitys.ZuCheDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'priceView'");
    // The cast throws ClassCastException if the layout declares a different view type under this
    // id. Every assignment below follows the same lookup-then-cast pattern.
    target.priceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'nameView'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_car_types, "field 'typesView'");
    target.typesView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'startDateView'");
    target.startDateView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tv_days'");
    target.tv_days = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'endDateView'");
    target.endDateView = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'drivernameView'");
    target.drivernameView = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'codeView'");
    target.codeView = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'phoneView'");
    target.phoneView = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.ll_term, "field 'll_term'");
    target.ll_term = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cb, "field 'checkBox'");
    target.checkBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    // This description names both the field and the method because the view is stored and also
    // wired for clicks. The listener passes the clicked view p0 on, so the activity can tell by
    // its id which of the four click sources fired.
    view = finder.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'onClick'");
    target.tvZhifu = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_jine, "field 'tvJine'");
    target.tvJine = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fuhao, "field 'tvFuhao'");
    target.tvFuhao = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_comment_1, "field 'ivComment1'");
    target.ivComment1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_comment_2, "field 'ivComment2'");
    target.ivComment2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_comment_3, "field 'ivComment3'");
    target.ivComment3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_comment_4, "field 'ivComment4'");
    target.ivComment4 = (ImageView) view;
    // One onClick method serves all four click sources, so adding a new id here also needs a
    // matching case in the activity's switch, or its clicks do nothing.
    view = finder.findRequiredView(source, R.id.rl_all_comment, "field 'rlAllComment' and method 'onClick'");
    target.rlAllComment = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (FlyBanner) view;
    // tv_term is only wired for clicks and not kept in a field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_term, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The title bar's right icon is likewise click-only; the activity makes it visible itself in
    // onCreate.
    view = finder.findRequiredView(source, R.id.rl_title_right_icon, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that inject assigned, dropping the activity's references to its views. The
   * click listeners set in inject stay on the views and still hold target, and any later field
   * access in the activity yields null.
   */
  public static void reset(com.garnevia.kailitour.activitys.ZuCheDetailActivity target) {
    target.priceView = null;
    target.nameView = null;
    target.typesView = null;
    target.startDateView = null;
    target.tv_days = null;
    target.endDateView = null;
    target.drivernameView = null;
    target.codeView = null;
    target.phoneView = null;
    target.tabLayout = null;
    target.webView = null;
    target.ll_term = null;
    target.checkBox = null;
    target.recyclerView = null;
    target.tvZhifu = null;
    target.tvJine = null;
    target.tvFuhao = null;
    target.tvScore = null;
    target.tvCommentsNum = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvCommentSocre = null;
    target.tvDate = null;
    target.tvCommentContent = null;
    target.ivComment1 = null;
    target.ivComment2 = null;
    target.ivComment3 = null;
    target.ivComment4 = null;
    target.rlAllComment = null;
    target.llComment = null;
    target.banner = null;
  }
}
