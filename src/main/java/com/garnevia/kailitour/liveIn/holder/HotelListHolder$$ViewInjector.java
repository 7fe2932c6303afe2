/*
 * Looks up each view of the hotel list row by resource id and assigns it to the matching
 * package-private field of HotelListHolder. reset clears those fields again. Each lookup goes
 * through findRequiredView with a field description, which ButterKnife uses in the error it raises
 * when no view has that id. A layout missing any of these ids therefore fails at inject time
 * rather than at first use.
 */
package com.garnevia.kailitour.liveIn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class HotelListHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.liveIn.holder.HotelListHolder target, Object source) {
    // One scratch variable is reused for every lookup. Each result is cast to the field's declared
    // widget type, so an id bound to another widget class throws ClassCastException.
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.commentScore, "field 'commentScore'");
    target.commentScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.commentContent, "field 'commentContent'");
    target.commentContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.commentsNum, "field 'commentsNum'");
    target.commentsNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.hotelType, "field 'hotelType'");
    target.hotelType = (TextView) view;
    view = finder.findRequiredView(source, R.id.startPrice, "field 'startPrice'");
    target.startPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShowType, "field 'tvShowType'");
    target.tvShowType = (TextView) view;
  }

  /**
   * Nulls every injected reference so the holder stops pointing at views it no longer owns.
   */
  public static void reset(com.garnevia.kailitour.liveIn.holder.HotelListHolder target) {
    target.image = null;
    target.name = null;
    target.commentScore = null;
    target.commentContent = null;
    target.commentsNum = null;
    target.hotelType = null;
    target.startPrice = null;
    target.tvShowType = null;
  }
}
