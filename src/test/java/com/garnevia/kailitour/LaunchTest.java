/*
 * Checks the launch path in Robolectric. The splash, after its timer, must start MainActivity by
 * explicit Intent and finish itself. MainActivity, built from that Intent, must then show exactly
 * one visible fragment in R.id.fl_main for each tab. The tabs are clicked last to first, so the
 * first tab is also checked after a switch back to it, not only in its starting state.
 */
package com.garnevia.kailitour;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.garnevia.kailitour.fragments.MainFragment;
import com.garnevia.kailitour.fragments.QuanziFragment;
import com.garnevia.kailitour.fragments.ServerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start the app; the splash opens MainActivity, whose four tabs each show their fragment. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensMainActivityWithItsFourTabs() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppStart.waitForNextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing confirms the splash called finish() after starting the next screen.
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_main);
        Class<?>[] shown = {MainFragment.class, QuanziFragment.class, ServerFragment.class, MineFragment.class};
        for (int i = shown.length - 1; i >= 0; i--) {
            // performClick on a RadioGroup child checks it, and the activity turns that into a
            // fragment switch. Idling runs the queued transaction before the assertion.
            tabs.getChildAt(i).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(shown[i], visibleTab(main).getClass());
        }
    }

    private static Fragment visibleTab(MainActivity main) {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the fl_main container count, so fragments elsewhere do not affect
            // the check.
            if (fragment.getId() == R.id.fl_main && fragment.isVisible()) {
                // A second visible fragment in the container fails here, so a switch must hide or
                // replace the previous tab.
                assertEquals(null, visible);
                visible = fragment;
            }
        }
        // Null when nothing is visible; the caller's getClass() then throws and fails the test.
        return visible;
    }
}
