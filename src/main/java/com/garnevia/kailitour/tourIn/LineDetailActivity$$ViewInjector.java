/*
 * Binds the views of the line detail screen into the fields of a LineDetailActivity and connects
 * its clickable views to that activity's single onClick handler. inject looks up each view by
 * resource id in the given source, casts it to the field's type and stores it. Five of the views
 * also get a listener that forwards the click. reset later clears the stored references. inject
 * has to run after the layout is in place, because every lookup is required and fails when an id
 * is absent.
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

/**
 * Holds no state: both methods are static and act only on the target passed in.
 */
public class LineDetailActivity$$ViewInjector {
  /**
   * Each lookup passes a description of the field or method it serves, and the finder puts that
   * text in the error it raises when the id is missing. The screen therefore fails at binding time
   * instead of leaving a field null. target is final so the anonymous listeners below can capture
   * it.
   */
  public static void inject(ButterKnife.Finder finder, final LineDetailActivity target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's type. If the layout declares a different
    // widget under this id, the cast throws ClassCastException.
    view = finder.findRequiredView(source, R.id.tv_source, "field 'tvSource'");
    target.tvSource = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = (LinearLayout) view;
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
    view = finder.findRequiredView(source, R.id.iv_comment_1, "field 'ivComment1'");
    target.ivComment1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_comment_2, "field 'ivComment2'");
    target.ivComment2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_comment_3, "field 'ivComment3'");
    target.ivComment3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_comment_4, "field 'ivComment4'");
    target.ivComment4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rv_jieri, "field 'rvJieri'");
    target.rvJieri = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.rv_recomment, "field 'rvRecomment'");
    target.rvRecomment = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_ticket_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_person_number, "field 'tv_person_number'");
    target.tv_person_number = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tv_comment_content'");
    target.tv_comment_content = (TextView) view;
    // This view is both stored in a field and given a click listener, hence the combined
    // description.
    view = finder.findRequiredView(source, R.id.rl_all_comment, "field 'rl_all_comment' and method 'onClick'");
    target.rl_all_comment = (RelativeLayout) view;
    // The listener does no work of its own: it hands the clicked view to target.onClick, which
    // switches on the view id to decide what happens.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onClick'");
    target.iv_like = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_start_adress, "field 'tvStartAddress'");
    target.tvStartAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.ll_comment = (LinearLayout) view;
    // The back, submit and share views are only wired for clicks. No field keeps them, so reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the 25 view fields set by inject so the activity no longer references those views. The
   * click listeners attached in inject stay on the views.
   */
  public static void reset(LineDetailActivity target) {
    target.tvSource = null;
    target.tvNo = null;
    target.tvTitle = null;
    target.llTop = null;
    target.tvScore = null;
    target.tvCommentsNum = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvCommentSocre = null;
    target.tvDate = null;
    target.ivComment1 = null;
    target.ivComment2 = null;
    target.ivComment3 = null;
    target.ivComment4 = null;
    target.rvJieri = null;
    target.tabLayout = null;
    target.webView = null;
    target.rvRecomment = null;
    target.tvPrice = null;
    target.tv_person_number = null;
    target.tv_comment_content = null;
    target.rl_all_comment = null;
    target.iv_like = null;
    target.tvStartAddress = null;
    target.ll_comment = null;
  }
}
