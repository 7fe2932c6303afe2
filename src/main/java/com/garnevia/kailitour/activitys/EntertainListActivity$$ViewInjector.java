/*
 * Binds the list screen's views to its fields and routes clicks to its single click handler.
 * inject looks up each view by id in the source and stores it in the matching field on the target.
 * It attaches a click listener to the three tab headers and the back button, and each listener
 * forwards to onViewClicked. reset clears the stored view references.
 */
package com.garnevia.kailitour.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

// Generated code from Butter Knife. Do not modify!
public class EntertainListActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails during inject
   * instead of leaving a null field. The quoted description only names the field or method in that
   * failure message.
   */
  public static void inject(ButterKnife.Finder finder, final EntertainListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.et_search_line, "field 'etSearchLine'");
    target.etSearchLine = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_1_type, "field 'tv1Type'");
    target.tv1Type = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_1_type, "field 'll1Type' and method 'onViewClicked'");
    target.ll1Type = (LinearLayout) view;
    // Every listener forwards to the same onViewClicked, which tells the four views apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_2_distance, "field 'tv2Distance'");
    target.tv2Distance = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_2_distance, "field 'll2Distance' and method 'onViewClicked'");
    target.ll2Distance = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_3_sort, "field 'tv3Sort'");
    target.tv3Sort = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_3_sort, "field 'll3Sort' and method 'onViewClicked'");
    target.ll3Sort = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The back button has no field, so only its listener is set, and reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
   * Only drops the field references; the click listeners stay attached to the views.
   */
  public static void reset(EntertainListActivity target) {
    target.recycler = null;
    target.etSearchLine = null;
    target.tv1Type = null;
    target.ll1Type = null;
    target.tv2Distance = null;
    target.ll2Distance = null;
    target.tv3Sort = null;
    target.ll3Sort = null;
  }
}
