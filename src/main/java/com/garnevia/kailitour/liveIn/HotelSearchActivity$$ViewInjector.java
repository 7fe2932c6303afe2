/*
 * Binds the search screen's views to the activity's fields and clears them again. inject looks up
 * each view by id in the source, casts it to the field's widget type and stores it on the target.
 * The back button, the search box and the cancel text also get a click listener that forwards to
 * the activity's onViewClicked, so a single method handles all three. reset nulls the same
 * thirteen fields, so the activity no longer holds those views after it is called.
 */
package com.garnevia.kailitour.liveIn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class HotelSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.liveIn.HotelSearchActivity target, Object source) {
    View view;
    // findRequiredView is used for every id, so a layout that lacks any of these views fails here
    // instead of leaving a null field. The quoted text names the field and method for that failure
    // message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = (EditText) view;
    // The search box gets the same forwarding listener as the other two, but onViewClicked has an
    // empty case for its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The tab icons, tab names and grids below are bound as fields only. They get no click
    // listener, because the grids take clicks through their adapters.
    view = finder.findRequiredView(source, R.id.iv_tab_icon, "field 'ivTabIcon'");
    target.ivTabIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_tab_name, "field 'tvTabName'");
    target.tvTabName = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_all_tab, "field 'reAllTab'");
    target.reAllTab = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_tab_icon1, "field 'ivTabIcon1'");
    target.ivTabIcon1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_tab_name1, "field 'tvTabName1'");
    target.tvTabName1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_all_tab1, "field 'reAllTab1'");
    target.reAllTab1 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_tab_icon2, "field 'ivTabIcon2'");
    target.ivTabIcon2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_tab_name2, "field 'tvTabName2'");
    target.tvTabName2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_all_tab2, "field 'reAllTab2'");
    target.reAllTab2 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  /**
   * Counterpart of inject: it must clear every field that inject assigns, so a newly bound view
   * needs a line in both methods.
   */
  public static void reset(com.garnevia.kailitour.liveIn.HotelSearchActivity target) {
    target.ivBack = null;
    target.etSearch = null;
    target.tvSearchCancel = null;
    target.ivTabIcon = null;
    target.tvTabName = null;
    target.reAllTab = null;
    target.ivTabIcon1 = null;
    target.tvTabName1 = null;
    target.reAllTab1 = null;
    target.ivTabIcon2 = null;
    target.tvTabName2 = null;
    target.reAllTab2 = null;
    target.recyclerView = null;
  }
}
