/*
 * Gives the food and entertainment tests a shared test phone number, a way to lay out a
 * RecyclerView and fetch one row's view, and a way to take the next activity intent the app
 * started.
 */
package com.garnevia.kailitour.food;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the food and entertainment tests. */
final class Steps {

    /**
     * Used both as the login for the test server and as the username on coupons and orders.
     */
    static final String PHONE = "13985501234";

    private Steps() {
    }

    /** The row view at position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        // Width is fixed at 1080 and height is left unspecified, so the list grows as tall as all
        // its rows and every position gets a laid-out view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // A position with no row gives a null holder, so the dereference fails at once.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen (or dial) the app started, or null. */
    static Intent next() {
        // Each call removes the intent it returns from the application's queue, so repeated calls
        // walk through the started screens in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
