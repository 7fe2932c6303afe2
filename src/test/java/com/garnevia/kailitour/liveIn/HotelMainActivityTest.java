/*
 * Exercises the 住宿 screen opened from the Home tab with the server running. The test checks its
 * banner, its region popup, its check-in and check-out pickers, and the extras it sends to
 * HotelListActivity. HotelSteps.pickDay taps a picker, picks a day that many days ahead, and
 * returns the same epoch value the screen later sends as an extra. The screen's checks show up
 * either as a message in the window or as no activity being started. The chosen region is held in
 * the static Constants.Region, so it stays set beyond this screen.
 */
package com.garnevia.kailitour.liveIn;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.service.LocationServer;
import com.garnevia.kailitour.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 住宿 screen of the Home tab, in server mode (its banner comes from the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class HotelMainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void regionDatesAndKeywordOpenTheHotelListForThatStay() throws Exception {
        // Runs the location service's start command once before the Home screen is built.
        Robolectric.buildService(LocationServer.class).create().startCommand(0, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_live).performClick();
        HotelMainActivity screen = HotelSteps.next(main, HotelMainActivity.class);
        // The viewPager id names a container, and the ViewPager itself is its first child.
        ViewPager banner = (ViewPager) ((ViewGroup) screen.findViewById(R.id.viewPager)).getChildAt(0);
        TestServer.waitFor(() -> banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());

        screen.findViewById(R.id.selectArea).performClick();
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) regions.getContentView().findViewById(R.id.lv_address);
        // Position 4 in the region list is 镇远县. Picking it sets both the label and the static
        // Constants.Region.
        list.performItemClick(null, 4, 4);
        TextView address = (TextView) screen.findViewById(R.id.tx_show_address);
        assertEquals("镇远县", Constants.Region);
        assertEquals("镇远县", address.getText().toString());
        screen.findViewById(R.id.tx_my_address).performClick();
        // "My address" puts the full address back into the same label.
        assertEquals("贵州省黔东南苗族侗族自治州凯里市", address.getText().toString());

        // The check-out day needs a check-in day picked first.
        screen.findViewById(R.id.CheckOutClick).performClick();
        // The message is posted to the main looper, so it has to idle before the window can show
        // it.
        shadowOf(getMainLooper()).idle();
        assertTrue(HotelSteps.shows(screen.getWindow().getDecorView(), "请先选择入住日期"));

        long checkIn = HotelSteps.pickDay(screen, R.id.CheckInClick, 1);
        long checkOut = HotelSteps.pickDay(screen, R.id.CheckOutClick, 3);
        // Check-in is at day 1 and check-out at day 3, so the screen shows 2 nights.
        assertEquals("2晚", ((TextView) screen.findViewById(R.id.ToatalNight)).getText().toString());
        ((EditText) screen.findViewById(R.id.params1)).setText("凯里");
        screen.findViewById(R.id.btn_go_to_list).performClick();

        // The hotel list receives both days, the hotel type, and the keyword typed into params1.
        Intent list2 = HotelSteps.started(screen, HotelListActivity.class);
        assertEquals(checkIn, list2.getLongExtra("startTime", 0));
        assertEquals(checkOut, list2.getLongExtra("endTiem", 0));
        assertTrue(list2.getBooleanExtra("isHotel", false));
        assertEquals("酒店", list2.getStringExtra("type"));
        assertEquals("凯里", list2.getStringExtra("hotelName"));

        // A check-in day after the check-out day clears the check-out day and the nights until one is picked.
        checkIn = HotelSteps.pickDay(screen, R.id.CheckInClick, 5);
        // Check-in on day 5 falls after check-out on day 3, so the check-out day and the night
        // count are both cleared.
        assertEquals("", ((TextView) screen.findViewById(R.id.CheckOutTime)).getText().toString());
        assertEquals("", ((TextView) screen.findViewById(R.id.ToatalNight)).getText().toString());
        screen.findViewById(R.id.btn_go_to_list).performClick();
        shadowOf(getMainLooper()).idle();
        // With no check-out day, going to the list starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        checkOut = HotelSteps.pickDay(screen, R.id.CheckOutClick, 6);
        // Days 5 to 6 make 1 night.
        assertEquals("1晚", ((TextView) screen.findViewById(R.id.ToatalNight)).getText().toString());
        screen.findViewById(R.id.btn_go_to_list).performClick();
        list2 = HotelSteps.started(screen, HotelListActivity.class);
        assertEquals(checkIn, list2.getLongExtra("startTime", 0));
        assertEquals(checkOut, list2.getLongExtra("endTiem", 0));
    }
}
