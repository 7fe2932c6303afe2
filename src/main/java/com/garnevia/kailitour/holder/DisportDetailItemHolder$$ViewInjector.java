/*
 * Binds the image and the five TextView fields of DisportDetailItemHolder by view id, casting each
 * found view to its field's type; reset sets them all back to null. The holder's initView reaches
 * inject through ButterKnife.inject.
 */
package com.garnevia.kailitour.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class DisportDetailItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DisportDetailItemHolder target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, so all six of these ids must
    // exist in the row layout.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.hotelDescription, "field 'hotelDescription'");
    target.hotelDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.startPrice, "field 'startPrice'");
    target.startPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'");
    target.tv_old_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_holder, "field 'tvHolder'");
    target.tvHolder = (TextView) view;
  }

  public static void reset(DisportDetailItemHolder target) {
    target.image = null;
    target.name = null;
    target.hotelDescription = null;
    target.startPrice = null;
    target.tv_old_price = null;
    target.tvHolder = null;
  }
}
