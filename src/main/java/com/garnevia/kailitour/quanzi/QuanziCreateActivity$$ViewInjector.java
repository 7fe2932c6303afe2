/*
 * Hooks QuanziCreateActivity's photo view and two switches into its fields and sends clicks on the
 * back icon, the avatar row and the create button to its onViewClicked when the activity calls
 * ButterKnife.inject(this). reset clears the three view fields.
 */
package com.garnevia.kailitour.quanzi;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class QuanziCreateActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.quanzi.QuanziCreateActivity target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking one of these ids stops injection with the
    // quoted description.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.sw2, "field 'sw2'");
    target.sw2 = (Switch) view;
    view = finder.findRequiredView(source, R.id.sw1, "field 'sw1'");
    target.sw1 = (Switch) view;
    // The three clickable views are bound only for their listeners, so they appear in no field and
    // reset skips them; onViewClicked separates them by id.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_touxiang, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnCreate, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.garnevia.kailitour.quanzi.QuanziCreateActivity target) {
    target.ivPhoto = null;
    target.sw2 = null;
    target.sw1 = null;
  }
}
