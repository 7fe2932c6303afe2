/*
 * Binds EntertainDetailActivity's view fields and click handlers. inject looks up each of the
 * nineteen views by resource id in the given source, casts it to the field's type and stores it on
 * the target. Eight of those views also get a click listener that hands the clicked view to
 * target.onViewClicked, which then branches on the view id. reset sets the same nineteen fields
 * back to null, so it pairs with an earlier inject on the same target.
 */
package com.garnevia.kailitour.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.FlyBanner;

public class EntertainDetailActivity$$ViewInjector {
  /**
   * Every lookup goes through finder.findRequiredView, so a layout without one of these ids stops
   * injection, with the description string naming the field in the error. A view of a different
   * class fails at the cast instead. Fields are assigned one after another, so a failure midway
   * leaves the earlier fields already set.
   */
  public static void inject(ButterKnife.Finder finder, final EntertainDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (FlyBanner) view;
    view = finder.findRequiredView(source, R.id.hoteName, "field 'hoteName'");
    target.hoteName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_near, "field 'tv_near'");
    target.tv_near = (TextView) view;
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
    // The description names both the field and onViewClicked because this view is stored and also
    // given a listener. The same pattern repeats for each view that gets a listener below.
    view = finder.findRequiredView(source, R.id.hotelNagivation, "field 'hotelNagivation' and method 'onViewClicked'");
    target.hotelNagivation = (LinearLayout) view;
    // target is declared final so each anonymous listener can reach it later, after inject has
    // returned.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view is passed on unchanged, so the choice of action rests entirely on the
          // id switch in onViewClicked.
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
          android.view.View p0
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
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.roomRecycler, "field 'roomRecycler'");
    target.roomRecycler = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.showAllRoom, "field 'showAllRoom' and method 'onViewClicked'");
    target.showAllRoom = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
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
      new View.OnClickListener() {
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
      new View.OnClickListener() {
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
      new View.OnClickListener() {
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
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls each view field that inject set. Listeners already attached to those views are not
   * removed here, so they keep a reference to target for as long as the views live.
   */
  public static void reset(EntertainDetailActivity target) {
    target.banner = null;
    target.hoteName = null;
    target.tv_near = null;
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
