/*
 * Finds each view of a CommentDetailActivity layout by resource id, casts it to the declared type
 * and stores it in the matching activity field. It also attaches click listeners to three text
 * views so that their taps call the activity's onViewClicked. inject needs the source's layout to
 * be in place already, because every lookup is required. reset sets the same sixteen fields back
 * to null, so the activity no longer holds the views.
 */
package com.garnevia.kailitour.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.RatingBarView;

public class CommentDetailActivity$$ViewInjector {
  /**
   * findRequiredView throws instead of returning null when the id is absent from the source. The
   * description string names the field, and the method where one is bound, so the error message
   * shows which binding failed.
   */
  public static void inject(ButterKnife.Finder finder, final CommentDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.rbv, "field 'rbv'");
    target.rbv = (RatingBarView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
    target.iv2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3'");
    target.iv3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_4, "field 'iv4'");
    target.iv4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_images, "field 'llImages'");
    target.llImages = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) view;
    // This view serves both as a field and as a click source. The listener captures the final
    // target and passes the tapped view itself, so onViewClicked can tell the three action texts
    // apart by id.
    view = finder.findRequiredView(source, R.id.tv1_comment, "field 'tv1Comment' and method 'onViewClicked'");
    target.tv1Comment = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Same pattern as the comment text: the field is stored first, then its taps are routed to the
    // shared handler.
    view = finder.findRequiredView(source, R.id.tv2_good, "field 'tv2Good' and method 'onViewClicked'");
    target.tv2Good = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The third and last click binding is set up the same way as the other two.
    view = finder.findRequiredView(source, R.id.tv3_report, "field 'tv3Report' and method 'onViewClicked'");
    target.tv3Report = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_reply_content, "field 'tvReplyContent'");
    target.tvReplyContent = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject set. The click listeners stay attached to the views
   * themselves, since only the activity's references are dropped.
   */
  public static void reset(CommentDetailActivity target) {
    target.ivHead = null;
    target.tvNickname = null;
    target.rbv = null;
    target.tvType = null;
    target.tvContent = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.llImages = null;
    target.tvDate = null;
    target.tv1Comment = null;
    target.tv2Good = null;
    target.tv3Report = null;
    target.llComment = null;
    target.tvReplyContent = null;
  }
}
