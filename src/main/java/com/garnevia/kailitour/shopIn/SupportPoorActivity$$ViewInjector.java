/*
 * Attaches SupportPoorActivity's scroll view and its six category click handlers. inject stores
 * the CustomScrollView and gives each category view a listener that forwards to target.onClick.
 * reset releases only the scroll view field.
 */
package com.garnevia.kailitour.shopIn;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.CustomScrollView;

public class SupportPoorActivity$$ViewInjector {
  /**
   * findRequiredView raises an error naming the description if any of these ids is absent from the
   * layout.
   */
  public static void inject(ButterKnife.Finder finder, final SupportPoorActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.csv, "field 'scrollView'");
    target.scrollView = (CustomScrollView) view;
    // The category views are not stored as fields. They are only looked up so a listener can be
    // set, which is why reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_liangyou, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_china, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_food, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shengxian, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gongyipin, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_row, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only scrollView is nulled, since it is the only field inject assigned.
   */
  public static void reset(SupportPoorActivity target) {
    target.scrollView = null;
  }
}
