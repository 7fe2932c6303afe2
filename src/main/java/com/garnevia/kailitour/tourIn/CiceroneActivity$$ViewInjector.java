/*
 * Connects the views of CiceroneActivity's layout to its fields and sends their clicks to one
 * handler. inject looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on target. Six of the ids also get a listener that forwards to
 * target.onViewClicked. reset nulls the ten fields that inject assigned. inject can only succeed
 * once the layout holding these ids has been inflated.
 */
package com.garnevia.kailitour.tourIn;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class CiceroneActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.tourIn.CiceroneActivity target, Object source) {
        View view;
        // The description string names the field and method for ButterKnife's error when the id is
        // missing. One lookup serves both the field assignment and the listener.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (android.widget.ImageView) view;
        // Each listener captures the final target and passes along the clicked view, so
        // onViewClicked can branch on its id.
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.areaList, "field 'areaList' and method 'onViewClicked'");
        target.areaList = (android.widget.LinearLayout) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        // From here the ids are bound as fields only and get no listener.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        // The cast has to match the element type in the layout, or a ClassCastException is raised
        // here.
        target.viewpager = (com.tmall.ultraviewpager.UltraViewPager) view;
        view = finder.findRequiredView(source, R.id.typeList, "field 'typeList'");
        target.typeList = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.seeAll, "field 'seeAll' and method 'onViewClicked'");
        target.seeAll = (android.widget.LinearLayout) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.ciceroneList, "field 'ciceroneList'");
        target.ciceroneList = (android.support.v7.widget.RecyclerView) view;
        view = finder.findRequiredView(source, R.id.hotLineList, "field 'hotLineList'");
        target.hotLineList = (android.support.v7.widget.RecyclerView) view;
        view = finder.findRequiredView(source, R.id.mustPlaySpot, "field 'mustPlaySpot'");
        target.mustPlaySpot = (android.support.v7.widget.RecyclerView) view;
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (com.garnevia.kailitour.widget.FlyBanner) view;
        view = finder.findRequiredView(source, R.id.tvYuding, "field 'tvYuding'");
        target.tvYuding = (android.widget.TextView) view;
        // search, btTour and btJiangjy are bound only for clicks. No field receives them, so reset
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.btTour, "method 'onViewClicked'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.btJiangjy, "method 'onViewClicked'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
    }

    /**
     * Nulls the same ten fields inject assigned. The click listeners stay attached to the views
     * themselves.
     */
    public static void reset(com.garnevia.kailitour.tourIn.CiceroneActivity target) {
        target.back = null;
        target.areaList = null;
        target.viewpager = null;
        target.typeList = null;
        target.seeAll = null;
        target.ciceroneList = null;
        target.hotLineList = null;
        target.mustPlaySpot = null;
        target.banner = null;
        target.tvYuding = null;
    }
}
