/*
 * Binds TourInfoActivity's RecyclerView, ScrollView and FlyBanner fields by id. It also wires six
 * click views, the five tv_info entries and the back button, to target.onClick. reset clears only
 * the three fields, because the clickable views are never stored on the target. Each lookup uses
 * findRequiredView, which fails with the quoted description if the id is missing from the layout.
 */
package com.garnevia.kailitour.tourIn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.FlyBanner;

public class TourInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TourInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.scrollView_info, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (FlyBanner) view;
    // The listener closes over the final target parameter, so all six views call the same onClick,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_info_1, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_info_2, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_info_3, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_info_4, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_info_5, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back button shares the same handler; onClick finishes the activity for this id.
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
  }

  public static void reset(TourInfoActivity target) {
    target.recyclerView = null;
    target.scrollView = null;
    target.banner = null;
  }
}
