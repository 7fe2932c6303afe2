/*
 * Binds the views of the hotel detail screen from the layout into the fields of
 * HotelDetailActivity, and sends clicks on eight of them to the activity's single onViewClicked
 * handler. inject looks up each id through ButterKnife's Finder against the given source and casts
 * the result to the field's type. For clickable views it also attaches a listener that forwards
 * the clicked view. reset nulls every field that inject set, so the activity no longer holds those
 * views.
 */
package com.garnevia.kailitour.liveIn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.FlyBanner;

public class HotelDetailActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails when the id is absent and reports it
   * using the description string that names the field and any handler. The cast right after
   * assumes the layout declares that id with the matching widget class, for example a FlyBanner
   * for banner.
   */
  public static void inject(ButterKnife.Finder finder, final HotelDetailActivity target, Object source) {
    // One local is reused for every lookup, so the only lasting reference to each view is the
    // activity field assigned right after it.
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (FlyBanner) view;
    view = finder.findRequiredView(source, R.id.hoteName, "field 'hoteName'");
    target.hoteName = (TextView) view;
    view = finder.findRequiredView(source, R.id.hotelStartPrice, "field 'hotelStartPrice'");
    target.hotelStartPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.commentScore, "field 'commentScore'");
    target.commentScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.commentTag, "field 'commentTag'");
    target.commentTag = (TextView) view;
    view = finder.findRequiredView(source, R.id.commentNum, "field 'commentNum'");
    target.commentNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.hotelAddress, "field 'hotelAddress'");
    target.hotelAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.hotelNagivation, "field 'hotelNagivation' and method 'onViewClicked'");
    target.hotelNagivation = (LinearLayout) view;
    // Every forwarding listener calls the same onViewClicked and passes the clicked view through
    // unchanged, because that method tells the eight sources apart only by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.roomFacilities, "field 'roomFacilities'");
    target.roomFacilities = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_counsel, "field 'tvCounsel' and method 'onViewClicked'");
    target.tvCounsel = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_go2_detail, "field 'tvGo2Detail' and method 'onViewClicked'");
    target.tvGo2Detail = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // roomRecycler and rvRecomment get no click listener here; taps on their items are handled
    // through the adapters the activity attaches later.
    view = finder.findRequiredView(source, R.id.roomRecycler, "field 'roomRecycler'");
    target.roomRecycler = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.showAllRoom, "field 'showAllRoom' and method 'onViewClicked'");
    target.showAllRoom = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lookAllComment, "field 'lookAllComment' and method 'onViewClicked'");
    target.lookAllComment = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_recomment, "field 'rvRecomment'");
    target.rvRecomment = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = (ImageView) view;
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
   * Clears all 18 fields that inject assigned. The click listeners stay on the views themselves,
   * and any activity code that reads these fields afterwards gets null.
   */
  public static void reset(HotelDetailActivity target) {
    target.banner = null;
    target.hoteName = null;
    target.hotelStartPrice = null;
    target.commentScore = null;
    target.commentTag = null;
    target.commentNum = null;
    target.hotelAddress = null;
    target.hotelNagivation = null;
    target.roomFacilities = null;
    target.tvCounsel = null;
    target.tvGo2Detail = null;
    target.roomRecycler = null;
    target.showAllRoom = null;
    target.lookAllComment = null;
    target.ivBack = null;
    target.ivShare = null;
    target.rvRecomment = null;
    target.ivCollect = null;
  }
}
