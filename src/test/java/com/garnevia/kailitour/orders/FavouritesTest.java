/*
 * Collects a specialty and a scenic spot from their detail screens against a test server, then
 * checks the favourites list. The test checks the list's order, that a row opens its detail, and
 * that a long press deletes one entry. The server is started and logged into inside the test, and
 * tearDown stops it.
 */
package com.garnevia.kailitour.orders;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.mine.MyCollectionActivity;
import com.garnevia.kailitour.shopIn.SpecialityDetailActivity;
import com.garnevia.kailitour.strategies.Screens;
import com.garnevia.kailitour.ticket.TicketDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.KailiServer;

import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.orders.Fixtures.PHONE;
import static com.garnevia.kailitour.orders.Fixtures.rows;
import static org.junit.Assert.assertEquals;

/** Favourites. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Reads the name text of one row of the favourites list.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) Screens.row(list, row).findViewById(R.id.ShowText)).getText().toString();
    }

    /** A specialty and a scenic spot collected from their details, listed, opened, one removed. */
    @Test
    public void collectListOpenAndRemove() throws Exception {
        // Started here rather than in a @Before, yet tearDown still stops it after the test.
        KailiServer server = TestServer.start();
        Screens.logIn(server, PHONE);
        MainActivity main = Screens.main(0);
        SpecialityDetailActivity.openMe(main, "7001");
        Screens.started(main, SpecialityDetailActivity.class).findViewById(R.id.iv_collect).performClick();
        waitFor(() -> ShadowToast.showedToast("收藏成功"));
        TicketDetailActivity.toMe(main, "10");
        TicketDetailActivity spot = Screens.started(main, TicketDetailActivity.class);
        // Waits until the spot's detail has filled its name, so the like click acts on a loaded
        // screen.
        waitFor(() -> ((TextView) spot.findViewById(R.id.tv_name)).length() > 0);
        spot.findViewById(R.id.iv_like).performClick();
        // No toast is checked for the spot; success is read off the server, which must now hold
        // both favourites.
        waitFor(() -> server.reviews.favourites.size() == 2);

        MyCollectionActivity mine = Screens.click(Screens.main(3), R.id.tv_collection, MyCollectionActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler);
        rows(list, 2);
        // The spot, collected last, comes first.
        assertEquals("西江千户苗寨", name(list, 0));
        assertEquals("雷山银球茶", name(list, 1));
        Screens.row(list, 1).performClick();
        // Opening row 1 starts the specialty detail with the pid it was collected under.
        assertEquals("7001", Screens.started(mine, SpecialityDetailActivity.class).getIntent().getStringExtra("pid"));

        // A long press opens a dialog whose negative button deletes the favourite.
        Screens.row(list, 0).findViewById(R.id.layout).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // 删除
        rows(list, 1);
        assertEquals("雷山银球茶", name(list, 0));
        // The removal reached the server, not only the list on screen.
        assertEquals(1, server.reviews.favourites.size());
    }
}
