/*
 * Binds the hotel search screen's view fields to views found by resource id, and routes clicks on
 * eight of those views to the screen's single click handler. `inject` looks up each view in
 * `source` through the ButterKnife `Finder` and casts it to the field's declared type before
 * storing it on `target`. Every listener forwards the clicked view itself, so `onViewClicked` can
 * tell the sources apart by id. `reset` undoes only the field assignments. `inject` has to run
 * after the layout is in place, because every lookup is a required one.
 */
package com.garnevia.kailitour.liveIn;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.FlyBanner;

public class HotelMainActivity$$ViewInjector {
  /**
   * Each required lookup fails with an exception if the id is absent from `source`; the quoted
   * text names the field or method so that failure can be traced. A layout element of a different
   * widget type makes the cast on the next line throw `ClassCastException` instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.liveIn.HotelMainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (FlyBanner) view;
    view = finder.findRequiredView(source, R.id.iv_kaili_back, "field 'ivKailiBack' and method 'onViewClicked'");
    target.ivKailiBack = (ImageView) view;
    // The anonymous listener captures the final `target`, so it keeps calling into that activity
    // for as long as the view holds the listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Passing `p0` on lets one handler serve all eight clickable views: it switches on
          // `p0.getId()`.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_kaili_hongbao, "field 'ivKailiHongbao'");
    target.ivKailiHongbao = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_kaili_message, "field 'rlKailiMessage'");
    target.rlKailiMessage = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tx_show_address, "field 'txShowAddress'");
    target.txShowAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tx_my_address, "field 'txMyAddress' and method 'onViewClicked'");
    target.txMyAddress = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The pattern pairs a text field with its clickable row; only the row gets a listener, and the
    // text view is just stored for later updates.
    view = finder.findRequiredView(source, R.id.CheckInTime, "field 'CheckInTime'");
    target.CheckInTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.CheckInClick, "field 'CheckInClick' and method 'onViewClicked'");
    target.CheckInClick = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.CheckOutTime, "field 'CheckOutTime'");
    target.CheckOutTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.CheckOutClick, "field 'CheckOutClick' and method 'onViewClicked'");
    target.CheckOutClick = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ToatalNight, "field 'ToatalNight'");
    target.ToatalNight = (TextView) view;
    view = finder.findRequiredView(source, R.id.roomNumText, "field 'roomNumText'");
    // The room, adult and child counts are `EditText` fields, while their enclosing `LinearLayout`
    // rows carry the click handling.
    target.roomNumText = (EditText) view;
    view = finder.findRequiredView(source, R.id.roomNum, "field 'roomNum' and method 'onViewClicked'");
    target.roomNum = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.roomAdultNumText, "field 'roomAdultNumText'");
    target.roomAdultNumText = (EditText) view;
    view = finder.findRequiredView(source, R.id.roomAdultNum, "field 'roomAdultNum' and method 'onViewClicked'");
    target.roomAdultNum = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.roomChildNumText, "field 'roomChildNumText'");
    target.roomChildNumText = (EditText) view;
    view = finder.findRequiredView(source, R.id.roomChildNum, "field 'roomChildNum' and method 'onViewClicked'");
    target.roomChildNum = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.params1, "field 'params1'");
    target.params1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.params2, "field 'params2'");
    target.params2 = (EditText) view;
    // `selectArea` has no backing field, so it is looked up only to attach the listener, and
    // `reset` has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.selectArea, "method 'onViewClicked'");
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
   * Nulls all 19 injected fields so the activity stops referencing its views; listeners set by
   * `inject` stay on the views themselves.
   */
  public static void reset(com.garnevia.kailitour.liveIn.HotelMainActivity target) {
    target.viewPager = null;
    target.ivKailiBack = null;
    target.ivKailiHongbao = null;
    target.rlKailiMessage = null;
    target.txShowAddress = null;
    target.txMyAddress = null;
    target.CheckInTime = null;
    target.CheckInClick = null;
    target.CheckOutTime = null;
    target.CheckOutClick = null;
    target.ToatalNight = null;
    target.roomNumText = null;
    target.roomNum = null;
    target.roomAdultNumText = null;
    target.roomAdultNum = null;
    target.roomChildNumText = null;
    target.roomChildNum = null;
    target.params1 = null;
    target.params2 = null;
  }
}
