/*
 * Binds TicketListHolder's six annotated view fields to the views found by id in a source. Each
 * lookup passes the field's name so a missing view can be reported by it. Each cast assumes the
 * view in the layout has that type.
 */
package com.garnevia.kailitour.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TicketListHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TicketListHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image_line_like, "field 'ivImageLineLike'");
    target.ivImageLineLike = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_title_info, "field 'llTitleInfo'");
    target.llTitleInfo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_line_like, "field 'tvPriceLineLike'");
    target.tvPriceLineLike = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = (TextView) view;
  }

  /**
   * reset sets all six fields back to null, so the holder stops referring to the views.
   */
  public static void reset(TicketListHolder target) {
    target.ivImageLineLike = null;
    target.tvTitle = null;
    target.llTitleInfo = null;
    target.tvScore = null;
    target.tvPriceLineLike = null;
    target.tvLevel = null;
  }
}
