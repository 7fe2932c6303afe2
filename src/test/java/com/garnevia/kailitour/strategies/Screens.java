/*
 * Drives the app's screens under Robolectric as a user moves between them. main builds
 * MainActivity on a tab. click and started turn the intent an activity has started into a built,
 * set-up activity of the expected class. row lays a RecyclerView out at a fixed size so its rows
 * exist, and logIn prepares a member. Every step idles the main looper after acting, so posted
 * work and started intents are settled before the next call reads them.
 */
package com.garnevia.kailitour.strategies;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.KailiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Moving between the app's screens as a user does, and a member signed up and logged in. */
public final class Screens {

    private Screens() {
    }

    /** The app's main screen with the tab at index (0 home, 1 circle, 2 service, 3 mine) showing. */
    public static MainActivity main(int tab) {
        // setup() takes the activity through create, start and resume, so its views exist and show
        // before a tab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(tab).performClick();
        // Runs the work that the tab switch posted to the main looper, so the tab's views are in
        // place when main returns.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Clicks the view on the screen and builds the screen it starts, which must be of type next. */
    public static <T extends Activity> T click(Activity from, int viewId, Class<T> next) {
        // The click only records the started intent on the shadow; started then builds the screen
        // from it.
        from.findViewById(viewId).performClick();
        return started(from, next);
    }

    /** Builds the activity that from last started, which must be of type next. */
    public static <T extends Activity> T started(Activity from, Class<T> next) {
        return startedController(from, next).get();
    }

    /** The same, with the controller that can take it through its life (back to it: resume). */
    public static <T extends Activity> ActivityController<T> startedController(Activity from, Class<T> next) {
        // Idling first lets a start that the click posted to the looper reach the shadow before it
        // is read.
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Class names are compared so that a wrong target fails here with both names, not later as
        // a ClassCastException.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // Building from the started intent gives the new screen the extras the app passed, as a
        // real start would.
        ActivityController<T> controller = Robolectric.buildActivity(next, intent).setup();
        // The second idle settles work the new screen posts during its own setup, such as adapter
        // updates.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /** The row at position of a list, laid out. */
    public static View row(RecyclerView list, int position) {
        // A RecyclerView creates rows only once it is measured and laid out. At 1080 by 4000
        // pixels, only rows that fit in that height get a holder; for any other position
        // findViewHolderForAdapterPosition gives null and reading itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Signs a member up at the stand-in as the registration screen does (code texted, then the form)
     * and stores what the login screen stores on success.
     */
    public static String logIn(KailiServer server, String phone) throws Exception {
        TestServer.logIn(phone, "阿妹");
        // Writes the headImg preference the way the login screen does on success, so screens that
        // read it after login find the key.
        SharedPreferenceUtil.putString(RuntimeEnvironment.getApplication(), "headImg", "");
        // The phone comes back so a test can compare it with what the app later stores or sends.
        return phone;
    }
}
