/*
 * Drives the coupon screens against the test server that setUp starts and logs the member into. It
 * covers claiming from the centre, the member's coupons split into unused, used and expired tabs,
 * a coupon applied in the ticket order form, and the price each coupon type yields. Coupons reach
 * the member in three ways: through the screens, through claim, which sends the claim request
 * directly, or through coupon, which adds one straight to server.orders.coupons. held reads that
 * same list back, so a test can check or change a coupon before the app next loads it.
 */
package com.garnevia.kailitour.orders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.CouponCentreActivity;
import com.garnevia.kailitour.activitys.UsedCouponActivity;
import com.garnevia.kailitour.bean.SelectCouponResult;
import com.garnevia.kailitour.mine.MineCardListActivity;
import com.garnevia.kailitour.order.FillTicketOrderActivity;
import com.garnevia.kailitour.recerver.CouponRecerver;
import com.garnevia.kailitour.strategies.Screens;
import com.garnevia.kailitour.ticket.TicketDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.KailiServer;
import server.Orders;

import static android.os.Looper.getMainLooper;
import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.orders.Fixtures.PHONE;
import static com.garnevia.kailitour.orders.Fixtures.rows;
import static com.garnevia.kailitour.orders.Fixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Claim coupons, my coupons by status, a coupon in an order form; the three kinds of coupon. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /**
     * Set fresh in setUp for every test; its orders and coupons lists are what the assertions read
     * and what tests change to steer the app.
     */
    private KailiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Every test here acts as this member, and claim and coupon use the same number, so the
        // server sees one owner throughout.
        Screens.logIn(server, PHONE);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Claims outside the app, so the coupon is already held before any screen loads; the response
     * body is read and discarded.
     */
    private static void claim(int couponId) throws Exception {
        Fixtures.get("coupon/getCoupon?couponId=" + couponId + "&username=" + PHONE);
    }

    /**
     * Linear search of the server's coupon list by id. It returns null when the member holds no
     * such coupon, so a caller that reads a field straight off the result throws rather than
     * failing an assertion.
     */
    private Orders.Coupon held(int couponId) {
        for (Orders.Coupon c : server.orders.coupons) {
            if (c.couponId == couponId) {
                return c;
            }
        }
        return null;
    }

    /**
     * A method declared in the class hides the static import of the same name, Fixtures.text,
     * throughout the class; that is why the activity version is called as Fixtures.text below.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) Screens.row(list, row).findViewById(id)).getText().toString();
    }

    /** The centre lists the coupons still running; one is claimed from its detail, and only once. */
    @Test
    public void claimACouponInTheCentre() throws Exception {
        // Index 3 of the main screen is the tab with the coupon centre entry; the click returns
        // the centre activity it started.
        CouponCentreActivity centre = Screens.click(Screens.main(3), R.id.rl_lingquan, CouponCentreActivity.class);
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        rows(list, 6);                                           // the seventh ended in 2023
        assertEquals("8.5折", text(list, 1, R.id.tv_coupon_price));
        Screens.row(list, 1).performClick();
        // The detail popup shows only after the click's work completes, so the test polls for it
        // instead of reading it at once.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow detail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("有效期：15天", ((TextView) detail.getContentView().findViewById(R.id.tv_use_conditions)).getText().toString());
        assertEquals("满200可用", ((TextView) detail.getContentView().findViewById(R.id.tv_coupon_full)).getText().toString());
        detail.getContentView().findViewById(R.id.btn_get_coupon).performClick();
        waitFor(() -> ShadowToast.showedToast("领取成功"));
        // Row 1 is coupon 2, so the claim made from the popup is stored on the server under that
        // id.
        assertEquals("凯里文旅全场8.5折券", held(2).couponName);

        // A second claim from the row's own button is refused, and the server still holds a single
        // coupon, so a duplicate is not stored.
        Screens.row(list, 1).findViewById(R.id.tv_get_now).performClick();
        waitFor(() -> ShadowToast.showedToast("您已领取过该优惠券"));
        assertEquals(1, server.orders.coupons.size());
    }

    /** Unused, used (by a ticket order) and expired coupons, each on its tab. */
    @Test
    public void myCouponsByStatus() throws Exception {
        // Coupons 1, 2 and 3 are claimed directly; each is meant to end up on a different tab.
        claim(1);
        claim(2);
        claim(3);
        // Adds a day before checking, so the date is always 1 to 7 days ahead; on a Monday it
        // yields the following Monday, never today.
        Calendar monday = Calendar.getInstance();
        do {
            monday.add(Calendar.DAY_OF_MONTH, 1);
        } while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        // Orders pid 2001 with coupon 1's code, which moves that coupon to used. The contact name
        // is URL-encoded as UTF-8 because it is not ASCII.
        Fixtures.get("order/save-order.jhtml?pid=2001&quantity=2&date=" + new SimpleDateFormat("yyyy-MM-dd").format(monday.getTime())
                + "&contactName=" + URLEncoder.encode("杨秀英", "UTF-8") + "&contactMobile=" + PHONE
                + "&username=" + PHONE + "&code=" + held(1).code);
        // Two tickets at 90 make 180, which clears the 150 threshold, so 20 comes off: 160.
        assertEquals(2 * 90 - 20, server.orders.orders.get(0).totalAmount, 0);
        // The end date is moved into the past before the screen loads, which puts coupon 2 on the
        // expired tab and leaves only coupon 3 unused.
        held(2).validEndDate = "2025-01-31";                     // its 15 days went by

        MineCardListActivity cards = Screens.click(Screens.main(3), R.id.tv_coupons, MineCardListActivity.class);
        RecyclerView list = cards.findViewById(R.id.recycler);
        rows(list, 1);
        assertEquals("雷山银球茶10元现金券", text(list, 0, R.id.tv_name));
        assertEquals("未使用", text(list, 0, R.id.tv_useful));
        cards.findViewById(R.id.tv_card_list_tab_2).performClick();
        // Each tab shows one row, so waiting on the row count would pass on the previous tab's
        // data; the wait is on the name instead.
        waitFor(() -> "黔东南景区门票满150减20".equals(text(list, 0, R.id.tv_name)));
        assertEquals("已使用", text(list, 0, R.id.tv_useful));
        cards.findViewById(R.id.tv_card_list_tab_3).performClick();
        waitFor(() -> "凯里文旅全场8.5折券".equals(text(list, 0, R.id.tv_name)));
        assertEquals("8.5折", text(list, 0, R.id.tv_min));
        // The expired tab holds only coupon 2, not the used one as well.
        assertEquals(1, Fixtures.<Object>adapter(list).getData().size());
    }

    /** The form applies the best coupon for its total, and the one picked from the list. */
    @Test
    public void applyACouponInTheTicketForm() throws Exception {
        claim(1);                                                // 满150减20, tickets
        claim(2);                                                // 8.5折 from 200
        MainActivity main = Screens.main(0);
        TicketDetailActivity.toMe(main, "10");
        TicketDetailActivity detail = Screens.started(main, TicketDetailActivity.class);
        RecyclerView types = detail.findViewById(R.id.rv_tickets_type);
        // More than one ticket type means the detail has loaded; row 0's nested list holds the
        // adult ticket.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() > 1);
        RecyclerView products = Screens.row(types, 0).findViewById(R.id.rv_tickets_type_list);
        Screens.row(products, 0).findViewById(R.id.tv_ticket_reserve_now).performClick();   // 成人票 90
        FillTicketOrderActivity form = Screens.started(detail, FillTicketOrderActivity.class);
        // One ticket at 90 reaches neither threshold (150 or 200), so no coupon applies yet.
        waitFor(() -> "暂无优惠券".equals(Fixtures.text(form, R.id.tv_discount)));
        form.findViewById(R.id.iv_add).performClick();
        // Two tickets: 180 clears only the 150 threshold, so 180 - 20 = 160.
        waitFor(() -> "合计:¥160".equals(Fixtures.text(form, R.id.tv_total_price)));
        form.findViewById(R.id.iv_add).performClick();
        // Three tickets: 270 clears both thresholds. 8.5折 saves 270 × 0.15 = 40.5 against 20, so
        // the form picks it and shows 229.5.
        waitFor(() -> "合计:¥229.5".equals(Fixtures.text(form, R.id.tv_total_price)));
        assertEquals("-40.5", Fixtures.text(form, R.id.tv_discount));

        form.findViewById(R.id.tv_discount).performClick();
        UsedCouponActivity pick = Screens.started(form, UsedCouponActivity.class);
        RecyclerView list = pick.findViewById(R.id.recyclerView);
        rows(list, 2);
        // Row 1 is the 150-minus-20 coupon; picking it finishes the chooser at once and hands the
        // choice back to the form.
        Screens.row(list, 1).performClick();
        assertTrue(pick.isFinishing());
        // Running the main looper delivers the choice to the form before its texts are read.
        shadowOf(getMainLooper()).idle();
        // 270 - 20 = 250: the picked coupon replaces the better one the form had chosen.
        assertEquals("合计:¥250", Fixtures.text(form, R.id.tv_total_price));
        assertEquals("-20", Fixtures.text(form, R.id.tv_discount));
    }

    /** DISCOUNT pays the percent, OFFWHENOVER takes money off from its threshold, CASHCOUPON takes money off. */
    @Test
    public void theThreeKindsOfCouponAndAThresholdNotMet() throws Exception {
        // Four coupons go straight into the server list for the member; none is claimed through a
        // screen.
        coupon("DISCOUNT", 85, 0);
        coupon("OFFWHENOVER", 20, 150);
        coupon("CASHCOUPON", 10, 0);
        coupon("OFFWHENOVER", 50, 500);
        List<SelectCouponResult> chosen = new ArrayList<>();
        // Collects every SelectCouponResult the chooser hands out through CouponRecerver, the
        // channel an order form would listen on.
        CouponRecerver.CallBack form = chosen::add;
        CouponRecerver.addCallBack(form);
        // The finally removes the callback even when a step throws, so the static registration
        // does not outlive the test.
        try {
            // Opened directly with product 7001 and an amount of 200, so no order form is
            // involved.
            UsedCouponActivity pick = Robolectric.buildActivity(UsedCouponActivity.class,
                    new Intent().putExtra("pid", "7001").putExtra("amount", 200.0)).setup().get();
            RecyclerView list = pick.findViewById(R.id.recyclerView);
            rows(list, 3);                                       // 满500减50 is not offered for 200
            for (int i = 0; i < 3; i++) {
                Screens.row(list, i).performClick();
                // Idling after each click delivers that choice before the next one, which keeps
                // chosen in row order.
                shadowOf(getMainLooper()).idle();
            }
        } finally {
            CouponRecerver.removeCallBack(form);
        }
        // Saving and total for rows 0 to 2 at 200. Paying 85 percent gives 170, saving 30. Taking
        // 20 off from 150 gives 180. A cash value of 10 gives 190.
        double[][] expected = {{30, 170}, {20, 180}, {10, 190}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], chosen.get(i).getFavourablePrices(), 0.001);
            assertEquals(expected[i][1], chosen.get(i).getTotalPrice(), 0.001);
        }
    }

    /**
     * Builds a coupon of the member whose code is "C" plus the whole part of money; couponName is
     * simply the type.
     */
    private void coupon(String type, double money, double minimumAmount) {
        Orders.Coupon c = new Orders.Coupon();
        c.code = "C" + (int) money;
        c.username = PHONE;
        c.couponName = type;
        c.type = type;
        c.money = money;
        c.minimumAmount = minimumAmount;
        server.orders.coupons.add(c);
    }
}
