/*
 * Connects the popup's views to the HotelSelectPopuUtil fields it fills. inject looks up each view
 * by id inside source and casts it into its field, then routes clicks on both text views to
 * onViewClicked. reset nulls the same four fields.
 */
package com.garnevia.kailitour.liveIn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class HotelSelectPopuUtil$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HotelSelectPopuUtil target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in source, so the
    // inflated layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.allBagType, "field 'allBagType'");
    target.allBagType = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.allDetailType, "field 'allDetailType'");
    target.allDetailType = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_clear_check, "field 'tvClearCheck' and method 'onViewClicked'");
    target.tvClearCheck = (TextView) view;
    // Both listeners call the same onViewClicked, which tells the buttons apart by the clicked
    // view's id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only nulls the fields; the click listeners set by inject stay attached to the views.
   */
  public static void reset(HotelSelectPopuUtil target) {
    target.allBagType = null;
    target.allDetailType = null;
    target.tvClearCheck = null;
    target.tvSubmit = null;
  }
}
