/*
 * Looks up the activity's list and pull-to-refresh views by resource id when ButterKnife injects
 * the target, and clears both fields on reset. inject must run after the layout is set so the
 * required views exist.
 */
package com.garnevia.kailitour.customtour;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class MineCustomTourActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final MineCustomTourActivity target, Object source) {
        View view;
        // The description string names the field in the error findRequiredView raises when the id
        // is not in the layout.
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = (RecyclerView)view;
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (SwipeRefreshLayout)view;
      
    }

    /**
     * Drops both view references so the target no longer holds the views after teardown.
     */
    public static void reset(MineCustomTourActivity target) {
        target.rv = null;
        target.refresh = null;
      
    }
}
