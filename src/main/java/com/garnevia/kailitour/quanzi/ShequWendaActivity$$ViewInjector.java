/*
 * Binds the community Q&A screen's views to ShequWendaActivity's fields and routes clicks to its
 * single handler. inject looks up each view by resource id in the given source, casts it to the
 * field's widget type, and attaches click listeners. Every listener forwards to onViewClicked,
 * which then branches on the clicked view's id. reset clears the field references again, so inject
 * must run before any field is read.
 */
package com.garnevia.kailitour.quanzi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class ShequWendaActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails when the id is not found in source; the
   * quoted text names the field or method that needed it, for the error message.
   */
  public static void inject(ButterKnife.Finder finder, final ShequWendaActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDianzan1, "field 'tvDianzan1'");
    target.tvDianzan1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDianzan2, "field 'tvDianzan2'");
    target.tvDianzan2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShoucang1, "field 'tvShoucang1'");
    target.tvShoucang1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShoucang2, "field 'tvShoucang2'");
    target.tvShoucang2 = (TextView) view;
    // This view is both stored in a field and made clickable, so the description names both uses.
    view = finder.findRequiredView(source, R.id.ivPinglun1, "field 'ivPinglun1' and method 'onViewClicked'");
    target.ivPinglun1 = (ImageView) view;
    // Each listener is a separate anonymous instance, but all of them call the same target method
    // with the clicked view, so the dispatch happens by id inside onViewClicked.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivPinglun2, "field 'ivPinglun2' and method 'onViewClicked'");
    target.ivPinglun2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.etPinglun1, "field 'etPinglun1'");
    target.etPinglun1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.etPinglun2, "field 'etPinglun2'");
    target.etPinglun2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.llPinglu1, "field 'llPinglu1'");
    target.llPinglu1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llPinglu2, "field 'llPinglu2'");
    target.llPinglu2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btHuguan1, "field 'btHuGuan1' and method 'onViewClicked'");
    target.btHuGuan1 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btHuguan2, "field 'btHuGuan2' and method 'onViewClicked'");
    target.btHuGuan2 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The title-bar back view, the like rows and the collect rows are only given listeners; no
    // field keeps them.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llDianzan1, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llDianzan2, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llShoucang1, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llShoucang2, "method 'onViewClicked'");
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
   * Only the twelve injected fields are nulled here; the click listeners set by inject stay
   * attached to their views.
   */
  public static void reset(ShequWendaActivity target) {
    target.tvDianzan1 = null;
    target.tvDianzan2 = null;
    target.tvShoucang1 = null;
    target.tvShoucang2 = null;
    target.ivPinglun1 = null;
    target.ivPinglun2 = null;
    target.etPinglun1 = null;
    target.etPinglun2 = null;
    target.llPinglu1 = null;
    target.llPinglu2 = null;
    target.btHuGuan1 = null;
    target.btHuGuan2 = null;
  }
}
