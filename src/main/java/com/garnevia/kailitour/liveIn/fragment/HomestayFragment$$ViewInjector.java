/*
 * Wires the fragment's layout views into its fields and sets up click handling for the four filter
 * texts. The fragment's ButterKnife.inject and ButterKnife.reset calls bind and clear these
 * fields. inject runs while the fragment's view is created, and reset runs when that view is
 * destroyed.
 */
package com.garnevia.kailitour.liveIn.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class HomestayFragment$$ViewInjector {
  /**
   * Each id is looked up in source, cast to its field's declared type and stored on target. A
   * missing id makes findRequiredView fail with a message that names the field, so the layout must
   * contain all eight ids.
   */
  public static void inject(ButterKnife.Finder finder, final HomestayFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allSearchLabel, "field 'allSearchLabel'");
    target.allSearchLabel = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.allSearchLabelDetail, "field 'allSearchLabelDetail'");
    target.allSearchLabelDetail = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.theOneFilter, "field 'theOneFilter'");
    target.theOneFilter = (LinearLayout) view;
    // Every filter text gets its own listener, and all four call the same onViewClicked. That
    // method tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_filter1, "field 'tvFilter1' and method 'onViewClicked'");
    target.tvFilter1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The listener calls target.onViewClicked, which reads the fragment's label data and
          // popup at click time, not when it was bound.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filter2, "field 'tvFilter2' and method 'onViewClicked'");
    target.tvFilter2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filter3, "field 'tvFilter3' and method 'onViewClicked'");
    target.tvFilter3 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filter4, "field 'tvFilter4' and method 'onViewClicked'");
    target.tvFilter4 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulling every bound field lets the fragment's own null checks, such as the one in
   * UpadteUiForHotelLabels, detect that its view has gone.
   */
  public static void reset(HomestayFragment target) {
    target.allSearchLabel = null;
    target.allSearchLabelDetail = null;
    target.recycler = null;
    target.theOneFilter = null;
    target.tvFilter1 = null;
    target.tvFilter2 = null;
    target.tvFilter3 = null;
    target.tvFilter4 = null;
  }
}
