/*
 * Binds the EntertainActivity layout's views to the activity's fields and routes their clicks to
 * one handler. inject finds each view by id in source through the finder, casts it to the field's
 * type and stores it on the target. For the search box, the eight icon views and tvLikeMore it
 * also sets a click listener that calls target.onViewClicked with the clicked view. reset sets
 * every bound field back to null, so the target stops referring to the views it was given.
 */
package com.garnevia.kailitour.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class EntertainActivity$$ViewInjector {
  /**
   * The finder resolves ids against source, which for an activity is the activity itself. So this
   * must run after setContentView; otherwise the lookups find nothing.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.activitys.EntertainActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is absent, so a
    // layout without et_search_line stops injection here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.et_search_line, "field 'etSearchLine' and method 'onViewClicked'");
    target.etSearchLine = (android.widget.EditText) view;
    // Every clickable view gets its own listener, but all of them call the same onViewClicked.
    // That method tells the views apart by view.getId(), so a new clickable id needs a case there
    // too.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The UltraViewPager is bound as a field only; it gets no click listener.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (com.tmall.ultraviewpager.UltraViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_icon1, "field 'tvIcon1' and method 'onViewClicked'");
    target.tvIcon1 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon2, "field 'tvIcon2' and method 'onViewClicked'");
    target.tvIcon2 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon3, "field 'tvIcon3' and method 'onViewClicked'");
    target.tvIcon3 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon4, "field 'tvIcon4' and method 'onViewClicked'");
    target.tvIcon4 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon5, "field 'tvIcon5' and method 'onViewClicked'");
    target.tvIcon5 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon6, "field 'tvIcon6' and method 'onViewClicked'");
    target.tvIcon6 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon7, "field 'tvIcon7' and method 'onViewClicked'");
    target.tvIcon7 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon8, "field 'tvIcon8' and method 'onViewClicked'");
    target.tvIcon8 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // tvLikeMore is bound and made clickable even though the activity hides it; a hidden view
    // receives no taps.
    view = finder.findRequiredView(source, R.id.tv_like_more, "field 'tvLikeMore' and method 'onViewClicked'");
    target.tvLikeMore = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // vp_view is the plain support ViewPager that holds the fragment list, separate from the
    // UltraViewPager bound above.
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (com.garnevia.kailitour.widget.FlyBanner) view;
  }

  /**
   * Clears exactly the 13 fields that inject sets and touches no listeners; the views keep the
   * listeners that refer to the target.
   */
  public static void reset(com.garnevia.kailitour.activitys.EntertainActivity target) {
    target.etSearchLine = null;
    target.viewpager = null;
    target.tvIcon1 = null;
    target.tvIcon2 = null;
    target.tvIcon3 = null;
    target.tvIcon4 = null;
    target.tvIcon5 = null;
    target.tvIcon6 = null;
    target.tvIcon7 = null;
    target.tvIcon8 = null;
    target.tvLikeMore = null;
    target.mViewPager = null;
    target.banner = null;
  }
}
