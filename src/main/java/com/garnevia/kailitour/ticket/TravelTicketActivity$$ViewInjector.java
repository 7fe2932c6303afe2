/*
 * Binds the views of a TravelTicketActivity layout to its fields and wires up its clicks. inject
 * looks up each id in source through the finder, casts the result to the field's declared type and
 * stores it on target. Eleven of the views also get a listener that hands the click to
 * target.onViewClicked, which tells them apart by view id. reset later clears the same seventeen
 * fields, but it leaves the click listeners in place on the views.
 */
package com.garnevia.kailitour.ticket;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;

public class TravelTicketActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error that carries the description string when an id is not
   * found in source, so every id here must exist in the layout that source holds. target is final
   * because each anonymous listener below captures it.
   */
  public static void inject(ButterKnife.Finder finder, final TravelTicketActivity target, Object source) {
    // Reused as scratch for each lookup, so that one found view can be both stored on target and
    // given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_arrow_title, "field 'iv_arrow_title'");
    target.iv_arrow_title = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_search_line, "field 'etSearchLine' and method 'onViewClicked'");
    target.etSearchLine = (TextView) view;
    // Every listener passes the clicked view itself, so onViewClicked can choose its branch by
    // view.getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Views that take no listener are cast and stored in one step, without going through view.
    target.viewpager = (UltraViewPager) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_icon1, "field 'tvIcon1' and method 'onViewClicked'");
    target.tvIcon1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon2, "field 'tvIcon2' and method 'onViewClicked'");
    target.tvIcon2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon3, "field 'tvIcon3' and method 'onViewClicked'");
    target.tvIcon3 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon4, "field 'tvIcon4' and method 'onViewClicked'");
    target.tvIcon4 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon5, "field 'tvIcon5' and method 'onViewClicked'");
    target.tvIcon5 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon6, "field 'tvIcon6' and method 'onViewClicked'");
    target.tvIcon6 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Same one-step pattern as viewpager: the list only needs a field, not a click handler.
    target.rvTravelTips = (RecyclerView) finder.findRequiredView(source, R.id.rv_travel_tips, "field 'rvTravelTips'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'");
    target.rlCoupon = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_time_more, "field 'tvTimeMore' and method 'onViewClicked'");
    target.tvTimeMore = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.rvXianshi = (RecyclerView) finder.findRequiredView(source, R.id.rv_xianshi, "field 'rvXianshi'");
    view = finder.findRequiredView(source, R.id.rv_like, "field 'rvLike'");
    target.rvLike = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_like_more, "field 'tvLikeMore' and method 'onViewClicked'");
    target.tvLikeMore = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tlTabs = (TabLayout) finder.findRequiredView(source, R.id.tl_tabs, "field 'tlTabs'");
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = (FrameLayout) view;
    // The title-bar left image and middle text are looked up only to attach listeners; no field on
    // target holds them, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that inject assigned, so target stops holding those views; the listeners set
   * in inject stay on the views and still point at target.
   */
  public static void reset(TravelTicketActivity target) {
    target.iv_arrow_title = null;
    target.etSearchLine = null;
    target.viewpager = null;
    target.tvIcon1 = null;
    target.tvIcon2 = null;
    target.tvIcon3 = null;
    target.tvIcon4 = null;
    target.tvIcon5 = null;
    target.tvIcon6 = null;
    target.rvTravelTips = null;
    target.rlCoupon = null;
    target.tvTimeMore = null;
    target.rvXianshi = null;
    target.rvLike = null;
    target.tvLikeMore = null;
    target.tlTabs = null;
    target.fl = null;
  }
}
