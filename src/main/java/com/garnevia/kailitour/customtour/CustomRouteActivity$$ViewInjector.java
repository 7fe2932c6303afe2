/*
 * Binds the four view fields of CustomRouteActivity from their ids and clears them again. inject
 * fails on a missing id or on a view of another class, and reset nulls exactly the fields inject
 * set.
 */
package com.garnevia.kailitour.customtour;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class CustomRouteActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final CustomRouteActivity target, Object source) {
    View view = finder.findRequiredView(source, R.id.tv_nameless, "field 'tv_nameless'");
    target.tv_nameless = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_time_addr, "field 'tv_time_addr'");
    target.tv_time_addr = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_custom_commit, "field 'tv_custom_commit'");
    target.tv_custom_commit = ((TextView)view);
    // rg must be a RadioGroup, since the activity registers its check-change listener on it.
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = ((RadioGroup)view);
  }

  public static void reset(CustomRouteActivity target) {
    target.tv_nameless = null;
    target.tv_time_addr = null;
    target.tv_custom_commit = null;
    target.rg = null;
  }
}
