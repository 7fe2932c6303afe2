/*
 * Binds the seven view fields of EntertainListHolder (an image, a title row layout and five texts)
 * by looking each id up in source and casting it to the field's type; reset sets them all back to
 * null. The holder's initView reaches inject through ButterKnife.inject.
 */
package com.garnevia.kailitour.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class EntertainListHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EntertainListHolder target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent, so the layout
    // passed to inject must hold all seven ids.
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
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_entertain_buy, "field 'tv_entertain_buy'");
    target.tv_entertain_buy = (TextView) view;
  }

  public static void reset(EntertainListHolder target) {
    target.ivImageLineLike = null;
    target.tvTitle = null;
    target.llTitleInfo = null;
    target.tvScore = null;
    target.tvPriceLineLike = null;
    target.tv_address = null;
    target.tv_entertain_buy = null;
  }
}
