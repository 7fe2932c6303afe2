/*
 * Binds QuanziJoinActivity's three view fields and sends taps on the back icon, report button and
 * apply button to its onViewClicked. All fields are filled before any listener is attached, and
 * reset nulls the same three fields.
 */
package com.garnevia.kailitour.quanzi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class QuanziJoinActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QuanziJoinActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvQuanziName, "field 'tvQuanziName'");
    // The cast throws ClassCastException if the view under this id in the layout is not a
    // TextView.
    target.tvQuanziName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvJianjie, "field 'tvJianjie'");
    target.tvJianjie = (TextView) view;
    view = finder.findRequiredView(source, R.id.etSqReson, "field 'etSqReson'");
    target.etSqReson = (EditText) view;
    // Back, report and apply share one handler; the activity branches on the view id.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btJuBaoQuan, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnShenqing, "method 'onViewClicked'");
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
   * Clears only the three field bindings; the click listeners stay attached to their views.
   */
  public static void reset(QuanziJoinActivity target) {
    target.tvQuanziName = null;
    target.tvJianjie = null;
    target.etSqReson = null;
  }
}
