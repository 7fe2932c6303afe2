/*
 * Books a room from a hotel's detail through HotelOrderActivity up to PayActivity, against the
 * server that setUp starts and logs PHONE into. bookFromDetail walks list, detail and room popup,
 * and returns the Intent that opens the order form. open builds a fresh form from that Intent each
 * time, so one booking can be tried several times. The guest rows live in a ListView, which is
 * only laid out through names before fill can reach them. The assertions read what the server
 * recorded in server.orders, as well as the extras the pay screen receives.
 */
package com.garnevia.kailitour.liveIn;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.KailiServer;
import server.Orders;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a room from a hotel's detail up to the pay screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderActivityTest {

    /**
     * Used both as the logged-in username and as the contact phone, so the recorded order's
     * username can be checked against it.
     */
    private static final String PHONE = "13912345678";

    /**
     * Kept so tests can read the orders the server recorded.
     */
    private KailiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.logIn(PHONE, "阿朵");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void twoRoomsForTwoNightsMakeAnOrderAndOpenThePayScreen() throws Exception {
        HotelOrderActivity form = open(bookFromDetail());
        assertEquals("2晚", ((TextView) form.findViewById(R.id.tv_hotel_order_period)).getText().toString());
        // The form shows the room's price per day.
        assertEquals("¥358/天", ((TextView) form.findViewById(R.id.tv_hotel_order_price)).getText().toString());
        // Adding a person adds a second guest row.
        form.findViewById(R.id.addPeopleNum).performClick();
        TestServer.waitFor(() -> names(form).getChildCount() == 2);
        fill(form, "龙阿妹", "杨阿哥");
        ((EditText) form.findViewById(R.id.et_hotel_order_tel)).setText(PHONE);
        form.findViewById(R.id.btn_pay_hotel).performClick();

        TestServer.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent pay = HotelSteps.started(form, PayActivity.class);
        Orders.Order order = server.orders.orders.get(0);
        // 358 per night, times 2 rooms, times 2 nights, gives 1432.
        assertEquals(358 * 2 * 2, order.totalAmount, 0.001);
        assertEquals(order.totalAmount, pay.getDoubleExtra("amount", 0), 0.001);
        assertEquals(order.sn, pay.getStringExtra("sn"));
        assertEquals(order.id, pay.getIntExtra("id", 0));
        // The pay screen's auto-cancel time comes from Orders.AUTO_CANCEL_MINUTES.
        assertEquals(Orders.AUTO_CANCEL_MINUTES, pay.getIntExtra("autoCancelTime", 0));
        assertEquals("客房", order.productCategory);
        assertEquals(PHONE, order.username);
        assertEquals("龙阿妹", order.fields.get("contactName"));
        assertEquals(2, ((List<?>) order.fields.get("passengerInfos")).size());
    }

    /** Each check stops the order: an empty guest name, a malformed phone, a logged-out user. */
    @Test
    public void emptyNameBadPhoneAndLoggedOutAreRefused() throws Exception {
        // One booking Intent serves all three attempts. Each open builds a new form, so no input
        // carries over between them.
        Intent booking = bookFromDetail();
        assertRefused(open(booking), "", PHONE, "请输入名字");
        assertRefused(open(booking), "龙阿妹", "1391234", "手机号码不对呢！");
        // Logging out is done by clearing the isLogin preference.
        SharedPreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", false);
        assertRefused(open(booking), "龙阿妹", PHONE, "未登录");
        // None of the refused attempts reached the server.
        assertTrue(server.orders.orders.isEmpty());
    }

    /** Check-in in one day, check-out in three; the first hotel's 高级大床房 dialog, then its book button. */
    private static Intent bookFromDetail() throws Exception {
        HotelListActivity list = HotelSteps.hotelList(1, 3);
        HotelSteps.row((RecyclerView) list.findViewById(R.id.recycler), 0).performClick();
        HotelDetailActivity2 detail = HotelSteps.next(list, HotelDetailActivity2.class);
        RecyclerView rooms = (RecyclerView) detail.findViewById(R.id.roomRecycler);
        // Waits until at least one room has loaded before tapping row 0.
        TestServer.waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() > 0);
        HotelSteps.row(rooms, 0).performClick();
        PopupWindow room = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's book button starts the order form for that room.
        room.getContentView().findViewById(R.id.btn_pay_hotel).performClick();
        return HotelSteps.started(detail, HotelOrderActivity.class);
    }

    private static HotelOrderActivity open(Intent booking) throws Exception {
        HotelOrderActivity form = Robolectric.buildActivity(HotelOrderActivity.class, booking).setup().get();
        // A new form starts with one guest row.
        TestServer.waitFor(() -> names(form).getChildCount() == 1);
        return form;
    }

    private static void assertRefused(HotelOrderActivity form, String name, String phone, String message) {
        fill(form, name);
        ((EditText) form.findViewById(R.id.et_hotel_order_tel)).setText(phone);
        form.findViewById(R.id.btn_pay_hotel).performClick();
        // Idles the main looper so the toast exists before it is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // A refused order must start no screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    private static ListView names(HotelOrderActivity form) {
        ListView list = (ListView) form.findViewById(R.id.lv_add_info);
        // A ListView creates its child rows only when it is laid out, so without this measure and
        // layout, getChildAt would return nothing for fill.
        list.measure(0, 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Fills guest rows in order. It needs at least as many laid-out rows as names given.
     */
    private static void fill(HotelOrderActivity form, String... guests) {
        ListView list = names(form);
        for (int i = 0; i < guests.length; i++) {
            ((EditText) list.getChildAt(i).findViewById(R.id.et_hotel_order_one)).setText(guests[i]);
        }
    }
}
