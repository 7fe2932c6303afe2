/*
 * Binds LocalSpecialtyActivity's injected fields and click handlers. inject looks up required
 * views in source, assigns the scroll view and the banner, and routes clicks on six category
 * labels to target.onClick. reset clears only the two fields.
 */
package com.garnevia.kailitour.shopIn;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.CustomScrollView;
import com.garnevia.kailitour.widget.FlyBanner;

/**
 * Target: com.garnevia.kailitour.shopIn.LocalSpecialtyActivity
 *
 */
public class LocalSpecialtyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.shopIn.LocalSpecialtyActivity target, Object source) {
    View view;
    // ButterKnife uses the description string in the error it raises when a required id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.csv, "field 'scrollView'");
    target.scrollView = (CustomScrollView) view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (FlyBanner) view;
    // Each of the six label views gets its own forwarding listener; the activity tells them apart
    // by switching on the clicked view's id.
    view = finder.findRequiredView(source, R.id.tv_liangyou, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_china, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_food, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shengxian, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gongyipin, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_row, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the fields are cleared; listeners already set on views stay attached.
   */
  public static void reset(com.garnevia.kailitour.shopIn.LocalSpecialtyActivity target) {
    target.scrollView = null;
    target.banner = null;
  }
}
