/*
 * Binds the settings screen's views to a SystemSettingsActivity instance. inject looks up the
 * cache label and the two clickable rows in source and sends clicks from both rows to the
 * activity's one onClick method. reset drops the stored label reference.
 */
package com.garnevia.kailitour.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class SystemSettingsActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final SystemSettingsActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // failure message.
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'cacheView'");
    target.cacheView = (TextView) view;
    // This row gets a listener but no field, so the activity can only reach it through onClick.
    view = finder.findRequiredView(source, R.id.rl_go2_about, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only cacheView is cleared here; the listeners set on both rows stay attached to their views.
   */
  public static void reset(SystemSettingsActivity target) {
    target.cacheView = null;
  }
}
