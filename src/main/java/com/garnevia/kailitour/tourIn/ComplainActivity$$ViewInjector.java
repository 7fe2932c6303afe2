/*
 * Routes clicks on four views of ComplainActivity's layout to its onClick. inject looks up each id
 * in source and attaches a listener that passes the clicked view to target.onClick. No view is
 * stored in a field, so reset has nothing to clear.
 */
package com.garnevia.kailitour.tourIn;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class ComplainActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.tourIn.ComplainActivity target, Object source) {
        View view;
        // A missing id fails here, and the description string names the method in that error. All
        // four ids share one handler, which tells them apart by id.
        view = finder.findRequiredView(source, R.id.iv_1, "method 'onClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.iv_2, "method 'onClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.iv_3, "method 'onClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    /**
     * Left empty because inject assigns no fields to target.
     */
    public static void reset(com.garnevia.kailitour.tourIn.ComplainActivity target) {
    }
}
