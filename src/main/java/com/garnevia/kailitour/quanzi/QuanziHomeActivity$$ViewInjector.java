/*
 * Wires eight views of the circle home layout to QuanziHomeActivity.onViewClicked, so every tap on
 * them reaches one switch in the activity. ButterKnife.inject(this) in the activity's onCreate
 * leads here with a finder and the source to search. Each view is looked up by id as required and
 * then given an anonymous listener that forwards the clicked view. No fields are bound, so reset
 * has nothing to clear.
 */
package com.garnevia.kailitour.quanzi;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class QuanziHomeActivity$$ViewInjector {
  /**
   * Must run after setContentView so the ids resolve; findRequiredView throws if an id is absent
   * from the layout, and the description string names the click binding in that error.
   */
  public static void inject(ButterKnife.Finder finder, final QuanziHomeActivity target, Object source) {
    // One local is reused for every lookup; each listener captures target rather than view, so
    // reassigning view afterwards does not change what earlier listeners call.
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Every listener forwards to the same method, so the activity tells the views apart only by
    // view.getId().
    view = finder.findRequiredView(source, R.id.ivQuanziCreate, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btSqJoin, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relTitle1, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relTitle2, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llMyGz, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llMyFs, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llMyPl, "method 'onViewClicked'");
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
   * Left empty because only click listeners are set and no activity field holds a view that would
   * need clearing.
   */
  public static void reset(QuanziHomeActivity target) {
  }
}
