/*
 * Holds the steps the ticket tests share for moving through screens under Robolectric. home builds
 * the main activity, and next turns the intent a screen recorded last into a built activity of the
 * expected type. row forces a RecyclerView to lay out so that a row's view exists, and names reads
 * spot names from an adapter. member logs a phone in on the test server and stores the returned id
 * as the app does. The screen-building helpers idle the main looper afterwards, so posted work has
 * run before a test reads the views.
 */
package com.garnevia.kailitour.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.bean.TicketListResponse;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.KailiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the ticket tests share: the app's Home tab, the screen a click opened, a list row, a member. */
final class TicketScreens {

    private TicketScreens() {
    }

    /** The started app on its Home tab. */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what the activity posted to the main looper during setup before the test touches
        // it.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Builds the screen that from started last, as the system would, checking it is of type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric records started intents instead of launching them; this takes and removes
        // the latest one, so a second call for the same start finds none and fails at
        // assertNotNull.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume with the intent, as a real launch would.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    /** The view of row position of a list, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        // Scrolling first brings a far position into the laid-out range. The list is then measured
        // 1080 wide and at most 1920 high, because findViewHolderForAdapterPosition only returns
        // holders for rows that are laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // A position past the adapter's end, or one still not laid out, has no holder and ends in
        // a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names of the spots a list shows, in its order. */
    static List<String> names(DefaultAdapter<?> adapter) {
        List<String> names = new ArrayList<>();
        for (Object c : adapter.getData()) {
            // Every item must be a CompanysBean; any other data type fails the cast.
            names.add(((TicketListResponse.DatasBean.CompanysBean) c).getName());
        }
        return names;
    }

    /** A member registered in the stand-in (code texted, then signed up) and logged in as LoginActivity stores it. */
    static String member(KailiServer server, Context context, String phone) throws IOException {
        // The id logIn returns is stored as text under "id".
        SharedPreferenceUtil.putString(context, "id", String.valueOf(TestServer.logIn(phone, "游客")));
        // Returns the phone, which the server records as the order's username.
        return phone;
    }
}
