/*
 * Robolectric test of the scenic-ticket flow on bundled data, with no test server: main screen,
 * ticket home, full ticket list, then a spot's detail. Each step clicks a view and takes the next
 * started activity through TicketScreens.next. The list is checked in both tab orders. Booking is
 * tried logged out, which starts LoginActivity, and again after isLogin is set in shared
 * preferences, which starts a dial intent. The test also follows the detail's recommended spot and
 * the ticket home's back arrow.
 */
package com.garnevia.kailitour.ticket;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static com.garnevia.kailitour.ticket.TicketScreens.home;
import static com.garnevia.kailitour.ticket.TicketScreens.names;
import static com.garnevia.kailitour.ticket.TicketScreens.next;
import static com.garnevia.kailitour.ticket.TicketScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * In the bundled mode: the ticket home splits scenic.json, the list sorts it locally,
 * a spot's detail comes from its scenicDetails file, and booking asks for a login, then dials the spot.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketBundledTest {

    @Test
    public void listsSortLocallyAndBookingDialsTheSpot() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.tv_main_spot_ticket).performClick();
        TravelTicketActivity travel = next(main, TravelTicketActivity.class);
        // The ticket home shows two entries in one adapter and four in the liked-spots adapter.
        assertEquals(2, travel.adapter.getItemCount());
        assertEquals(4, travel.adapterLike.getItemCount());

        travel.findViewById(R.id.tv_like_more).performClick();
        TicketListActivity list = next(travel, TicketListActivity.class);
        // The first tab's order covers all six spots.
        assertEquals("[黄果树瀑布, 西江千户苗寨, 肇兴侗寨, 镇远古城, 下司古镇, 香炉山]", names(list.adapter).toString());
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Idling the main looper runs any work the tab selection queued, before the names are read
        // again.
        shadowOf(getMainLooper()).idle();
        // Under the second tab the order changes; its first row is the spot whose detail the next
        // lines open.
        assertEquals("[香炉山, 下司古镇, 镇远古城, 黄果树瀑布, 肇兴侗寨, 西江千户苗寨]", names(list.adapter).toString());

        row((RecyclerView) list.findViewById(R.id.recycler), 0).performClick();
        TicketDetailActivity detail = next(list, TicketDetailActivity.class);
        assertEquals("香炉山", detail.tv_name.getText().toString());
        // Each ticket type row holds its own nested product list; the reserve button sits in that
        // list's first product row.
        RecyclerView products = (RecyclerView) row(detail.rv_tickets_type, 0).findViewById(R.id.rv_tickets_type_list);
        row(products, 0).findViewById(R.id.tv_ticket_reserve_now).performClick();
        // With no login recorded, reserving starts LoginActivity instead of booking.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Setting isLogin directly in shared preferences stands for a completed login, so the same
        // button is clicked again.
        SharedPreferenceUtil.putBoolean(detail, "isLogin", true);
        row(products, 0).findViewById(R.id.tv_ticket_reserve_now).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // Once logged in, reserving opens the dialler with the spot's tel: number rather than an
        // in-app order.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0855-8321066", dial.getDataString());

        row(detail.rv_spot, 0).performClick();                      // the recommended spot
        // A recommended spot opens another TicketDetailActivity, started from the current detail.
        assertEquals("肇兴侗寨", next(detail, TicketDetailActivity.class).tv_name.getText().toString());
        travel.findViewById(R.id.iv_title_left).performClick();     // the title bar's back arrow
        // The ticket home is still alive after the screens opened from it, and its back arrow
        // finishes it.
        assertTrue(travel.isFinishing());
    }
}
