/*
 * Binds the hotel detail screen's views, looked up by resource id in the given source, into the
 * fields of HotelDetailActivity2, and routes clicks on eight of them to its single onViewClicked
 * handler. inject has to run after the layout has been set, because every view is looked up in
 * that layout. reset clears the same fields afterwards.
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

/**
 * A static helper with no fields of its own. Its state lives only in the target's view fields.
 */
public class HotelDetailActivity2$$ViewInjector {
  /**
   * Looks up each view in turn. ButterKnife raises an error naming the field from the description
   * string when a required id is missing, so the first missing view stops all later bindings.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.liveIn.HotelDetailActivity2 target, Object source) {
    // One local is reused for every lookup. Each cast applies to the view fetched just above it.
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
    // The description names both a field and a method because this view is stored and also gets a
    // click listener. The same holds for every entry written this way.
    view = finder.findRequiredView(source, R.id.hotelNagivation, "field 'hotelNagivation' and method 'onViewClicked'");
    target.hotelNagivation = (LinearLayout) view;
    // target is final so that the anonymous listener can capture it. The listener keeps a
    // reference to the activity for as long as the view lives.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // All eight clickable views share one handler, which tells them apart by the clicked
          // view's id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.roomFacilities, "field 'roomFacilities'");
    target.roomFacilities = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_counsel, "field 'tvCounsel' and method 'onViewClicked'");
    target.tvCounsel = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_go2_detail, "field 'tvGo2Detail' and method 'onViewClicked'");
    target.tvGo2Detail = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The two RecyclerViews, roomRecycler and rvRecomment, are only stored and get no click
    // listener. Item clicks are handled by the adapters set up in the activity.
    view = finder.findRequiredView(source, R.id.roomRecycler, "field 'roomRecycler'");
    target.roomRecycler = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.showAllRoom, "field 'showAllRoom' and method 'onViewClicked'");
    target.showAllRoom = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lookAllComment, "field 'lookAllComment' and method 'onViewClicked'");
    target.lookAllComment = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) view;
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
    view = finder.findRequiredView(source, R.id.rv_recomment, "field 'rvRecomment'");
    target.rvRecomment = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = (ImageView) view;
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
   * Sets all 18 bound fields back to null, the same set that inject fills. The click listeners
   * stay attached to the views themselves.
   */
  public static void reset(com.garnevia.kailitour.liveIn.HotelDetailActivity2 target) {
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
