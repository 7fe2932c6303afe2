/*
 * Drives the app from launch in Robolectric. It builds the splash activity, polls until it asks
 * for another screen, then builds that screen from the same Intent and prints its class name and
 * visible texts. waitForNextActivity and collectText are package-visible so that LaunchTest can
 * reuse them.
 */
package com.garnevia.kailitour;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part. Builds the launcher activity, lets its 2-second timer fire and
 * prints the text of the screen that is then showing. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // setup() runs the lifecycle through resume, so the splash timer is already scheduled
        // before the wait begins.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitForNextActivity(splash);
        // The class is looked up by name from the Intent, so whichever screen the splash chose is
        // built, and that Intent becomes its getIntent().
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Idling the main looper runs posted work, such as fragment transactions, before the text
        // is read.
        shadowOf(getMainLooper()).idle();
        System.out.println("== " + main.getClass().getSimpleName());
        StringBuilder text = new StringBuilder();
        collectText(main.getWindow().getDecorView(), text);
        System.out.println(text);
    }

    /**
     * Waits (up to 15 s) for the activity to start another of the app's screens, as its timer does
     * after 2 s; the permission request it starts first is passed over.
     */
    static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        // 150 polls of 100 ms give the 15-second limit.
        for (int i = 0; i < 150; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents without a component, such as implicit requests, are skipped.
            // getNextStartedActivity removes each intent it returns, so a skipped intent is not
            // seen again.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            // Sleeping lets wall-clock time pass between polls, and idle then runs whatever the
            // main looper has ready.
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        // Fails the run when no screen was started within the limit.
        throw new AssertionError("no activity started");
    }

    static void collectText(View view, StringBuilder out) {
        // Views that are not visible are skipped together with their whole subtree, so text from
        // hidden tabs is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as buttons count as well; empty ones add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
