/*
 * Gives the home, weather and search tests a started main screen, a reader for the next intent an
 * activity started, a builder for the screen that intent names, and a laid-out row of a list. Each
 * intent read is consumed, so calls must follow the order in which the app starts screens.
 */
package com.garnevia.kailitour.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garnevia.kailitour.MainActivity;

import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the home, weather and search tests share. */
final class HomeScreens {

    private HomeScreens() {
    }

    /** The started app on its Home tab. */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles the main looper after setup so work posted during startup has run before the test
        // reads the screen.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** The class name of the screen the activity started last, checked present. */
    static Intent started(Activity from) {
        // Reads from this activity's shadow, so starts made by other activities are not seen, and
        // the intent is consumed.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    /** Builds the screen the activity started last, as the system would, checking it is of type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the screen from the started intent and idles the looper, so the new screen's
        // posted startup work is also done.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    /** The view of row position of a list, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        // Scrolls first because the height is capped at 1920 below, so only rows within a screen's
        // height are laid out and the wanted row must be brought into that window.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
