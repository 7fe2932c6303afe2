/*
 * Binds TabLineHolder's image and name fields to the views with matching ids found in a source,
 * and reset clears both fields again.
 */
package com.garnevia.kailitour.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TabLineHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TabLineHolder target, Object source) {
    View view;
    // findRequiredView is given the field's name so a missing view can be reported by it. The cast
    // that follows assumes the layout holds that view type.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
  }

  public static void reset(TabLineHolder target) {
    target.image = null;
    target.name = null;
  }
}
