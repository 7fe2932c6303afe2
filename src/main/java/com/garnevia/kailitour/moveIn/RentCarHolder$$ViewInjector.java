/*
 * Binds a RentCarHolder's image and name views: inject looks up the iv and tv_name ids in source,
 * casts each view and stores it on the holder, and reset sets both fields back to null.
 */
package com.garnevia.kailitour.moveIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class RentCarHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.moveIn.RentCarHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
  }

  public static void reset(com.garnevia.kailitour.moveIn.RentCarHolder target) {
    target.iv = null;
    target.tvName = null;
  }
}
