/*
 * Hooks up click handling for QuanziFragment with ButterKnife. Four required views (llTravel,
 * tvQuanzi, tvWenda and tvYouji) each receive a listener that forwards the clicked view to
 * target.onClick, which chooses the action by view id.
 */
package com.garnevia.kailitour.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class QuanziFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final QuanziFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.llTravel, "method \'onClick\'");
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvQuanzi, "method \'onClick\'");
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvWenda, "method \'onClick\'");
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvYouji, "method \'onClick\'");
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Empty because inject binds no fields, only listeners, so there are no references to clear.
     */
    public static void reset(QuanziFragment target) {
    }
}
