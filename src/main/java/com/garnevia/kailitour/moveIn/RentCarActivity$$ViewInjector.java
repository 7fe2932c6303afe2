/*
 * Wires the four clickable views of RentCarActivity, found by id, to the activity's single onClick
 * method, which then switches on the view id.
 */
package com.garnevia.kailitour.moveIn;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class RentCarActivity$$ViewInjector {
  /**
   * Each id is required, so a layout lacking any of them fails the bind. Each anonymous listener
   * captures the final target, so clicks reach this activity instance.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.moveIn.RentCarActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_local_special, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_support_poor, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_self_support, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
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
   * There is nothing to clear, because inject only set listeners and assigned no fields.
   */
  public static void reset(com.garnevia.kailitour.moveIn.RentCarActivity target) {
  }
}
