/*
 * Looks up each view of the room row by resource id and assigns it to the matching package-private
 * field of HotelRoomItemHolder. reset nulls them again. findRequiredView reports the given field
 * description when a required id is absent from the layout.
 */
package com.garnevia.kailitour.liveIn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class HotelRoomItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.liveIn.holder.HotelRoomItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.hotelDescription, "field 'hotelDescription'");
    target.hotelDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.startPrice, "field 'startPrice'");
    target.startPrice = (TextView) view;
    // The layout id tv_holder maps to the camel-cased field tvHolder. The description string names
    // the field in the error when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_holder, "field 'tvHolder'");
    target.tvHolder = (TextView) view;
  }

  public static void reset(com.garnevia.kailitour.liveIn.holder.HotelRoomItemHolder target) {
    target.image = null;
    target.name = null;
    target.hotelDescription = null;
    target.startPrice = null;
    target.tvHolder = null;
  }
}
