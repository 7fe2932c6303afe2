/*
 * Tests the shopping cart screen against the test server: ticking lines, deleting in edit mode,
 * changing a quantity, the running total, and checkout through the order form to the payment
 * screen, with and without a coupon. setUp signs in, adds a delivery address and puts three lines
 * in the user's cart through the server's cart endpoint before any screen opens. Each test then
 * reads the total as lines are ticked, and checks the amounts both on the payment intent and on
 * the order the server stored. The row helper scrolls a line into view and idles the main looper
 * so its view holder exists before it is clicked.
 */
package com.garnevia.kailitour.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.UsedCouponActivity;
import com.garnevia.kailitour.mine.ShopCartActivity;
import com.garnevia.kailitour.order.FillShopCarOrderActivity;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.KailiServer;

import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.shop.ShopTests.PHONE;
import static com.garnevia.kailitour.shop.ShopTests.call;
import static com.garnevia.kailitour.shop.ShopTests.next;
import static com.garnevia.kailitour.shop.ShopTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** In server mode: the cart's selection, quantities, deletion, total and checkout. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {

    /**
     * Test server started in setUp; the tests read its stored orders to check the amount that was
     * charged.
     */
    private KailiServer server;

    @Before
    public void setUp() throws Exception {
        // The server starts and the user signs in before the cart calls, because each call adds to
        // the cart of PHONE.
        server = TestServer.start();
        ShopTests.signIn(server, RuntimeEnvironment.getApplication());
        // The address added here is what the order form shows as the recipient, 张三.
        ShopTests.address("张三", "522601", "大十字街8号");
        call("cart/add.jhtml", "username", PHONE, "pid", "7001", "specification", "250g", "quantity", "2");
        call("cart/add.jhtml", "username", PHONE, "pid", "7006", "specification", "125g*4", "quantity", "1");
        call("cart/add.jhtml", "username", PHONE, "pid", "7010", "specification", "300g", "quantity", "3");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Delete a line, check out only with a ticked line, change a quantity, pay the total with freight. */
    @Test
    public void editsTheCartAndChecksOut() throws Exception {
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) cart.findViewById(R.id.recyclerView);
        TextView total = (TextView) cart.findViewById(R.id.tv_total_price);
        // The adapter holds one item more than there are cart lines, so three lines give four
        // items and two lines give three.
        waitFor(() -> rows.getAdapter().getItemCount() == 3 + 1);

        // Ticking row 2 alone gives 48.0. With edit mode on, the pay button deletes the ticked
        // line; the two lines left show nothing ticked, so the total is 0.0.
        tick(rows, 2);
        waitFor(() -> "￥48.0".equals(total.getText().toString()));
        cart.findViewById(R.id.tv_edit).performClick();
        cart.findViewById(R.id.tv_to_pay).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 2 + 1);
        assertTrue(texts(rows).contains("雷山银球茶|") && texts(rows).contains("麻江蓝莓|"));
        assertEquals("￥0.0", total.getText().toString());

        // Edit mode is turned off again; paying with nothing ticked shows 请先选择一件商品 in the window,
        // which appears only after the looper is idled.
        cart.findViewById(R.id.tv_edit).performClick();
        cart.findViewById(R.id.tv_to_pay).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(texts(cart.getWindow().getDecorView()).contains("请先选择一件商品"));

        tick(rows, 0);
        // Row 0 is 2 at 68.0; ticking it and adding one gives 3 x 68.0 = 204.0, and ticking row 1
        // adds 59.0 to make 263.0.
        row(rows, 0).findViewById(R.id.iv_add).performClick();
        waitFor(() -> "￥204.0".equals(total.getText().toString()));
        tick(rows, 1);
        waitFor(() -> "￥263.0".equals(total.getText().toString()));

        cart.findViewById(R.id.tv_to_pay).performClick();
        FillShopCarOrderActivity order = next(cart, FillShopCarOrderActivity.class);
        TextView sum = (TextView) order.findViewById(R.id.tv_total_price);
        // The order form adds freight: 263.0 of goods plus 16.0 freight gives 279.0.
        waitFor(() -> "合计：￥279.0".equals(sum.getText().toString()));
        assertEquals("总计运费16.0元|", texts(order.findViewById(R.id.tv_freight_price)));
        assertEquals("张三|", texts(order.findViewById(R.id.tv_name_user)));

        // Submitting is awaited until an activity is started; that intent must be the payment
        // screen with the full 279.0 and the cart flag, the server's order must hold the same
        // amount, and the cart must now be empty.
        order.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(279.0, pay.getDoubleExtra("amount", 0), 0.001);
        assertTrue(pay.getBooleanExtra("isSpecialShopCart", false));
        assertEquals(279.0, server.orders.orders.get(0).totalAmount, 0.001);
        assertTrue(call("cart/list.jhtml", "username", PHONE).contains("\"specialtys\":[]"));
    }

    /** A coupon picked in the order form goes with the order and comes off the amount paid. */
    @Test
    public void aCouponPickedInTheOrderFormComesOffThePayment() throws Exception {
        // The coupon is given to the user on the server before the cart opens, so the order form
        // has it to offer.
        call("coupon/getCoupon", "couponId", "2", "username", PHONE);   // 8.5折 from 200
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) cart.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 3 + 1);
        TextView total = (TextView) cart.findViewById(R.id.tv_total_price);
        // Each line is ticked only after the previous tick has changed the total, so the clicks do
        // not overlap. The three lines give 48.0 + 136.0 + 59.0 = 243.0.
        for (int i = 0; i < 3; i++) {
            String before = total.getText().toString();
            tick(rows, i);
            waitFor(() -> !before.equals(total.getText().toString()));
        }
        assertEquals("￥243.0", total.getText().toString());
        cart.findViewById(R.id.tv_to_pay).performClick();
        FillShopCarOrderActivity order = next(cart, FillShopCarOrderActivity.class);
        TextView sum = (TextView) order.findViewById(R.id.tv_total_price);
        // With all three lines the freight is 19.0, so the order total is 243.0 + 19.0 = 262.0.
        waitFor(() -> "合计：￥262.0".equals(sum.getText().toString()));   // with 19.0 freight

        order.findViewById(R.id.tv_discount).performClick();
        UsedCouponActivity coupons = next(order, UsedCouponActivity.class);
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && ((DefaultAdapter<?>) list.getAdapter()).getData() != null
                && !((DefaultAdapter<?>) list.getAdapter()).getData().isEmpty());
        // Picking the first coupon takes 15% of the goods, 243.0 x 0.15 = 36.45, off the order
        // total: 262.0 - 36.45 = 225.55, with freight not discounted.
        row(list, 0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("合计：¥225.55", sum.getText().toString());   // 262 - 243 x 15%
        order.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        // The discounted amount must be what the payment screen receives and also what the server
        // stored for the order.
        assertEquals(225.55, shadowOf(order).getNextStartedActivity().getDoubleExtra("amount", 0), 0.001);
        assertEquals(225.55, server.orders.orders.get(0).totalAmount, 0.001);
    }

    /**
     * Clicks the tick button of the given line, which changes the total shown at the foot of the
     * cart.
     */
    private static void tick(RecyclerView rows, int row) {
        row(rows, row).findViewById(R.id.rb_seclect).performClick();
    }

    /** The line at position, scrolled into view. */
    private static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so the list is scrolled there and the looper idled first.
        rows.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
