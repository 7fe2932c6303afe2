/*
 * Follows the links around the transport screens without starting a test server. It goes from the
 * home screen to the hub and its two tabs, from the hub to the self-drive pick-up and the shuttle
 * timetable, and from home to the train, transit and bus links. Each screen is built from the
 * intent its parent recorded, through the local open helper. The counts are checked straight after
 * setup with no waits, so the screens must fill their lists while being set up. The bus link is
 * checked only as the VIEW intent it starts.
 */
package com.garnevia.kailitour.transport;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.moveIn.RentCarActivity;
import com.garnevia.kailitour.moveIn.TouristBus;
import com.garnevia.kailitour.moveIn.TrainActivity;
import com.garnevia.kailitour.moveIn.TransitActivity;
import com.garnevia.kailitour.moveIn.ViewSpotThroughTrinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The transport hub (出行) with its two tabs and links, and the home page's other transport links. */
@RunWith(RobolectricTestRunner.class)
public class TransportHubTest {

    @Test
    public void hubAndHomeLinksOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home screen finish its posted work before its links are clicked.
        shadowOf(getMainLooper()).idle();
        home.findViewById(R.id.textView5).performClick();
        RentCarActivity hub = open(home, RentCarActivity.class);
        RecyclerView list = (RecyclerView) hub.findViewById(R.id.rv);
        assertEquals(6 + 1, list.getAdapter().getItemCount()); // scenic.json's spots and the footer
        TabLayout tabs = (TabLayout) hub.findViewById(R.id.tabLayout);
        // Selecting tab 1 refills the same RecyclerView, so the same list is read again for the
        // new count.
        tabs.getTabAt(1).select();
        assertEquals(4 + 1, list.getAdapter().getItemCount()); // the car teams

        hub.findViewById(R.id.tv_self_support).performClick();
        open(hub, ViewSpotThroughTrinActivity.class);
        hub.findViewById(R.id.tv_local_special).performClick();
        TouristBus bus = open(hub, TouristBus.class);
        ViewGroup rows = (ViewGroup) bus.findViewById(R.id.ll_add_view);
        // Checked straight after setup, with no wait, so the rows must already be added by then.
        assertEquals(3, rows.getChildCount()); // spotTrain.json
        assertEquals("凯里客运东站", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_start_adress)).getText().toString());

        home.findViewById(R.id.tv_main_jipiao).performClick();
        assertEquals("火车票", title(open(home, TrainActivity.class)));
        home.findViewById(R.id.tv_main_gongjiaocha).performClick();
        assertEquals("公交查询", title(open(home, TransitActivity.class)));
        home.findViewById(R.id.tv_main_bus).performClick();
        // The bus link opens a web page through an ACTION_VIEW intent rather than an app screen,
        // so open cannot build it.
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("wap.tourbus.example", browser.getData().getHost());
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title_middle_text)).getText().toString();
    }

    /**
     * Works like CarRentalTest's open and does not idle after setup.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
