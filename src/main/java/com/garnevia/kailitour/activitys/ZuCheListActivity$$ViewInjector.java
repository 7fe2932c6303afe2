/*
 * Binds ZuCheListActivity's views with ButterKnife. inject looks up each required view in source
 * by id, casts it into the activity's field, and gives three views click listeners that all
 * forward to the activity's single onClick. reset later nulls the bound fields so the activity
 * stops holding the views.
 */
package com.garnevia.kailitour.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class ZuCheListActivity$$ViewInjector {
  /**
   * findRequiredView fails with the given description when an id is missing, so the layout must
   * hold all ten ids, and each cast must match the declared field type.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.activitys.ZuCheListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_time_qu, "field 'tv_time_qu'");
    target.tv_time_qu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time_huan, "field 'tv_time_huan'");
    target.tv_time_huan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_addr_qu, "field 'tv_addr_qu'");
    target.tv_addr_qu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_addr_huan, "field 'tv_addr_huan'");
    target.tv_addr_huan = (TextView) view;
    // These two bars get both a field and a listener, and the activity's onClick tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.ll_select_zonghe, "field 'llSelectZonghe' and method 'onClick'");
    target.llSelectZonghe = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_select_price, "field 'llSelectPrice' and method 'onClick'");
    target.llSelectPrice = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
    target.llSelect = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_search_line, "field 'et_search_line'");
    target.et_search_line = (TextView) view;
    // The back button is bound only to a listener, with no field, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
   * Nulls each bound field; the click listeners set during inject stay on their views.
   */
  public static void reset(com.garnevia.kailitour.activitys.ZuCheListActivity target) {
    target.recyclerView = null;
    target.tv_time_qu = null;
    target.tv_time_huan = null;
    target.tv_addr_qu = null;
    target.tv_addr_huan = null;
    target.llSelectZonghe = null;
    target.llSelectPrice = null;
    target.llSelect = null;
    target.et_search_line = null;
  }
}
