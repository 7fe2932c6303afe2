/*
 * Follows a scenic spot's detail against TestServer for a member registered through
 * TicketScreens.member. The detail loads name, level, two ticket types and recommendations; its
 * address opens a map point with the spot's coordinates, and share passes the name. Booking goes
 * to the ticket order form either from a product row or from the description screen's buy dialog.
 * The form intent's extras (product id, company id, price) are checked so the order form gets the
 * product that was picked.
 */
package com.garnevia.kailitour.ticket;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.bean.TicketDetailResponse;
import com.garnevia.kailitour.map.ShowPointOnMap;
import com.garnevia.kailitour.mine.ShareActivity;
import com.garnevia.kailitour.order.FillTicketOrderActivity;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.KailiServer;

import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.ticket.TicketScreens.home;
import static com.garnevia.kailitour.ticket.TicketScreens.next;
import static com.garnevia.kailitour.ticket.TicketScreens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A scenic spot's detail, its map point and share, its description, and the start of booking. */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailTest {

    /**
     * Kept from setUp so member can register the phone on the same server the screens talk to.
     */
    private KailiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void viewSpotThenBookFromItsTicketsOrItsDescription() throws Exception {
        MainActivity main = home();
        // The member registers and logs in before tickets are opened, so the detail can read the
        // phone from preferences.
        String member = TicketScreens.member(server, main, "13985550101");
        main.findViewById(R.id.tv_main_spot_ticket).performClick();
        final TravelTicketActivity travel = next(main, TravelTicketActivity.class);
        waitFor(() -> travel.adapter.getItemCount() > 0);
        row((RecyclerView) travel.findViewById(R.id.rv_xianshi), 0).performClick();
        final TicketDetailActivity detail = next(travel, TicketDetailActivity.class);
        // datas is set once the detail's answer arrives, and the views asserted below are filled
        // from it.
        waitFor(() -> detail.datas != null);
        assertEquals("黄果树瀑布", detail.tv_name.getText().toString());
        assertEquals("AAAAA", detail.tv_level.getText().toString());
        // The spot has two ticket types; the first type's own product list is used for booking
        // below.
        assertEquals(2, detail.rv_tickets_type.getAdapter().getItemCount());
        // other spots, those of the same type (自然风光) first
        assertEquals("云台山", ((TicketDetailResponse.DatasBean.RecommendBean) detail.adapter.getData().get(0)).getName());
        // The phone stored by member is the one the detail reads back from preferences.
        assertEquals(member, SharedPreferenceUtil.getString(detail, "phone", ""));

        detail.tv_address.performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowPointOnMap.class.getName(), map.getComponent().getClassName());
        // The map intent carries a LatLng parcelable, and its latitude is compared within 1e-6.
        assertEquals(25.9914, ((LatLng) map.getParcelableExtra("latLng")).latitude, 1e-6);
        detail.findViewById(R.id.iv_share).performClick();
        // next builds ShareActivity from the detail's started intent, so its title extra is the
        // spot's name.
        assertEquals("黄果树瀑布", next(detail, ShareActivity.class).getIntent().getStringExtra("title"));

        RecyclerView products = (RecyclerView) row(detail.rv_tickets_type, 0).findViewById(R.id.rv_tickets_type_list);
        row(products, 0).findViewById(R.id.tv_ticket_reserve_now).performClick();
        Intent form = shadowOf(detail).getNextStartedActivity();
        assertEquals(FillTicketOrderActivity.class.getName(), form.getComponent().getClassName());
        // Reserving the first product of the first type while logged in opens the order form with
        // that product's pid and its company id.
        assertEquals(2003, form.getIntExtra("pid", 0));
        assertEquals(11, form.getIntExtra("companyId", 0));

        detail.rlSpotDescribe.performClick();
        TicketDetailDescribeActivity describe = next(detail, TicketDetailDescribeActivity.class);
        describe.btBuy.performClick();
        // Buy on the description opens an AlertDialog listing the products; item 1 is the second
        // product.
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("黄果树瀑布门票+观光车", pick.getListView().getAdapter().getItem(1));
        shadowOf(pick.getListView()).performItemClick(1);
        form = shadowOf(describe).getNextStartedActivity();
        // Picking item 1 starts the form with that product's pid and a price of 110.0, so the
        // dialog's positions follow the product list.
        assertEquals(2004, form.getIntExtra("pid", 0));
        assertEquals(110.0, form.getDoubleExtra("price", 0), 0);
    }
}
