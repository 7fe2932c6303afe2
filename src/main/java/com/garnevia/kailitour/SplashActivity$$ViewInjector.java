/*
 * Binds SplashActivity's viewPager field from the activity layout in inject, failing if the id is
 * absent, and nulls it again in reset.
 */
package com.garnevia.kailitour;

import android.view.View;

import butterknife.ButterKnife;

public class SplashActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.SplashActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (android.support.v4.view.ViewPager) view;
  }

  public static void reset(com.garnevia.kailitour.SplashActivity target) {
    target.viewPager = null;
  }
}
