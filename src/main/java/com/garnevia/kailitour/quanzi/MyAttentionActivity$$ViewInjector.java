/*
 * Connects MyAttentionActivity's layout to its fields and click handler when that activity calls
 * ButterKnife.inject(this). Each required view is looked up by id and cast to its field's type,
 * and the five clickable views all forward to the single onViewClicked, which tells them apart by
 * view id. reset nulls the seven bound fields.
 */
package com.garnevia.kailitour.quanzi;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class MyAttentionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.quanzi.MyAttentionActivity target, Object source) {
    View view;
    // findRequiredView uses the quoted text to describe the binding when the id is absent from the
    // layout, so a missing view fails at injection rather than later.
    view = finder.findRequiredView(source, R.id.llMyGz, "field 'llMyGz'");
    target.llMyGz = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llMyFs, "field 'llMyFs'");
    target.llMyFs = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tab_type, "field 'tab_type'");
    target.tab_type = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.btCancelGz1, "field 'btCancelGz1' and method 'onViewClicked'");
    target.btCancelGz1 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btCancelGz2, "field 'btCancelGz2' and method 'onViewClicked'");
    target.btCancelGz2 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btHuGuan1, "field 'btHuGuan1' and method 'onViewClicked'");
    target.btHuGuan1 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The id is R.id.btHuguan2 while the field is btHuGuan2; the names differ only in case, and
    // each has to match the layout and the activity respectively.
    view = finder.findRequiredView(source, R.id.btHuguan2, "field 'btHuGuan2' and method 'onViewClicked'");
    target.btHuGuan2 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The title's left icon is bound only for clicks, so it has no field and reset does not touch
    // it.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.garnevia.kailitour.quanzi.MyAttentionActivity target) {
    target.llMyGz = null;
    target.llMyFs = null;
    target.tab_type = null;
    target.btCancelGz1 = null;
    target.btCancelGz2 = null;
    target.btHuGuan1 = null;
    target.btHuGuan2 = null;
  }
}
