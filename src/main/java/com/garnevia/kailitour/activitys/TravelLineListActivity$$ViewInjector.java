/*
 * Binds the activity's RecyclerView and TabLayout fields to the views found by id through
 * ButterKnife's finder, and sets both fields back to null in reset.
 */
package com.garnevia.kailitour.activitys;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TravelLineListActivity$$ViewInjector {
	/**
	 * Each lookup passes the resource id plus a description naming the target field, and the
	 * returned View is cast to that field's type before assignment.
	 */
	public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.activitys.TravelLineListActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rv_travel_tips, "field 'rv_travel_tips'");
		target.rv_travel_tips = (RecyclerView)view;
		view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
		target.tabLayout = (TabLayout)view;
	}

	public static void reset(com.garnevia.kailitour.activitys.TravelLineListActivity target) {
		target.rv_travel_tips = null;
		target.tabLayout = null;
	}
}
