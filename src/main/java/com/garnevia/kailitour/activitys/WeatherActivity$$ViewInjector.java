/*
 * Binds the weather screen's twelve views in one pass: inject finds each id in source, casts the
 * view to the type of the matching field on target and assigns it, and reset clears the same
 * twelve fields. No listeners are attached here, so the search box's editor action is set up by
 * the activity itself.
 */
package com.garnevia.kailitour.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class WeatherActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids fails at that lookup before any
   * later field is assigned; the single view variable is reused for each lookup.
   */
  public static void inject(ButterKnife.Finder finder, final WeatherActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvShowCity, "field 'tvShowCity'");
    target.tvShowCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShowType, "field 'tvShowType'");
    target.tvShowType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShowWendu, "field 'tvShowWendu'");
    target.tvShowWendu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShowWeek, "field 'tvShowWeek'");
    target.tvShowWeek = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShowWdSpoce, "field 'tvShowWdSpoce'");
    target.tvShowWdSpoce = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShowWeatherInfo, "field 'tvShowWeatherInfo'");
    target.tvShowWeatherInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSunStart, "field 'tvSunStart'");
    target.tvSunStart = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSunStop, "field 'tvSunStop'");
    target.tvSunStop = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvShidu, "field 'tvShidu'");
    target.tvShidu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvAqi, "field 'tvAqi'");
    target.tvAqi = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (EditText) view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) view;
  }

  /**
   * Sets the fields back to null; it must name the same fields inject fills, or a cleared screen
   * would keep references to old views.
   */
  public static void reset(WeatherActivity target) {
    target.tvShowCity = null;
    target.tvShowType = null;
    target.tvShowWendu = null;
    target.tvShowWeek = null;
    target.tvShowWdSpoce = null;
    target.tvShowWeatherInfo = null;
    target.tvSunStart = null;
    target.tvSunStop = null;
    target.tvShidu = null;
    target.tvAqi = null;
    target.et_search = null;
    target.recycler = null;
  }
}
