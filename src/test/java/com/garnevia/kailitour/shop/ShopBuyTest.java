/*
 * Exercises the product detail, the specification dialog, the cart and the buy-now order form
 * against a test server. The server is started before each test and stopped after it, with the
 * member signed in through ShopTests. The detail helper opens a product by pid and waits for its
 * price, and pick chooses a specification in the dialog that the cart and buy buttons open.
 * ShopTests.next or open turns the intent each step starts into the following screen. Results are
 * checked both on screen and in the orders the server keeps.
 */
package com.garnevia.kailitour.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.address.AddressListActivity;
import com.garnevia.kailitour.mine.ShopCartActivity;
import com.garnevia.kailitour.order.FillSpecialOrderActivity;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.shopIn.SpecialityDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.KailiServer;
import server.Orders;

import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.shop.ShopTests.address;
import static com.garnevia.kailitour.shop.ShopTests.next;
import static com.garnevia.kailitour.shop.ShopTests.onTop;
import static com.garnevia.kailitour.shop.ShopTests.open;
import static com.garnevia.kailitour.shop.ShopTests.own;
import static com.garnevia.kailitour.shop.ShopTests.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** In server mode: a product's detail, its specification, the cart and buying it now. */
@RunWith(RobolectricTestRunner.class)
public class ShopBuyTest {

    /**
     * Kept so tests can read the orders the server stored after a submit.
     */
    private KailiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Must run after the server starts, since signing in registers the member on it.
        ShopTests.signIn(server, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The detail shows the product; a specification goes into the cart, which lists it. */
    @Test
    public void addsAChosenSpecificationToTheCart() throws Exception {
        SpecialityDetailActivity detail = detail("7001");
        assertEquals("￥68.0|", texts(own(detail.getWindow().getDecorView(), R.id.tv_price)));
        assertEquals("快递：6.0|", texts(detail.findViewById(R.id.freight)));

        detail.findViewById(R.id.bt_add_cart).performClick();
        // Position 1 is the second specification, which the cart row later shows as 500g礼盒 at
        // ￥128.0.
        pick(1);
        // The toast appears only once the server answers, hence a wait rather than a direct
        // assert.
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        detail.findViewById(R.id.tv_show_cart).performClick();
        ShopCartActivity cart = next(detail, ShopCartActivity.class);
        RecyclerView rows = (RecyclerView) cart.findViewById(R.id.recyclerView);
        waitFor(() -> texts(rows).contains("|￥128.0|雷山银球茶|规格：500g礼盒|"));
    }

    /** Buy now up to the limit, to another address picked from the list, and reach the pay screen. */
    @Test
    public void buysOneProductNowAndReachesPayment() throws Exception {
        // Two addresses: the form starts on 张三's, and 李四's is row 1 of the list picked later.
        address("张三", "522601", "大十字街8号");
        address("李四", "430100", "五一大道20号");
        SpecialityDetailActivity detail = detail("7001");
        // A cart dialog closed unconfirmed leaves Buy opening the order form.
        detail.findViewById(R.id.bt_add_cart).performClick();
        onTop(R.id.iv_dialog_goods_detail).performClick();
        detail.findViewById(R.id.Buy).performClick();
        pick(0);
        // open rather than next, because the controller is needed later to pause and resume the
        // form when it comes back from the address list.
        ActivityController<FillSpecialOrderActivity> form = open(detail, FillSpecialOrderActivity.class);
        FillSpecialOrderActivity order = form.get();
        TextView freight = (TextView) order.findViewById(R.id.tv_freight_price);
        waitFor(() -> "普通运费6.0元".equals(freight.getText().toString()));
        assertEquals("张三|", texts(order.findViewById(R.id.tv_name_user)));
        assertEquals("贵州省凯里市大十字街8号|", texts(order.findViewById(R.id.tv_name_address)));

        // Five presses on the quantity's plus button; the count stops at 5 and the latest toast is
        // the limit message.
        for (int i = 0; i < 5; i++) {
            order.findViewById(R.id.ncv_1).findViewById(R.id.iv_add).performClick();
        }
        assertEquals("最多只能买5个", ShadowToast.getTextOfLatestToast());
        assertEquals("5|", texts(order.findViewById(R.id.ncv_1).findViewById(R.id.tv_phone_num)));

        // Back from the address list without a pick keeps the address.
        order.findViewById(R.id.tv_roomtype_hotel).performClick();
        next(order, AddressListActivity.class);
        // Pause then resume replays the return to the form; with no pick made the address stays
        // 张三's.
        form.pause().resume();
        assertEquals("张三|", texts(order.findViewById(R.id.tv_name_user)));

        order.findViewById(R.id.tv_roomtype_hotel).performClick();
        AddressListActivity addresses = next(order, AddressListActivity.class);
        RecyclerView list = (RecyclerView) addresses.findViewById(R.id.rv_address);
        // Waits until both addresses are listed before tapping row 1.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        form.pause().resume();
        // The new address changes freight to 12.0 plus a 20.00 extra charge.
        waitFor(() -> "普通运费12.0元,续费：20.00".equals(freight.getText().toString()));
        assertEquals("李四|", texts(order.findViewById(R.id.tv_name_user)));

        order.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Five units at 68.0 plus 12 freight plus 20 extra: 340 + 12 + 20 = 372.
        assertEquals(68 * 5 + 12 + 20, pay.getDoubleExtra("amount", 0), 0.001);
        // The first order the server kept must carry the sn passed to the pay screen and 李四's full
        // address.
        Orders.Order kept = server.orders.orders.get(0);
        assertEquals(pay.getStringExtra("sn"), kept.sn);
        assertEquals("湖南省长沙市五一大道20号", kept.fields.get("address"));
    }

    /** The order form checks the address before sending: a member without one is told so. */
    @Test
    public void refusesAnOrderWithoutAnAddress() throws Exception {
        SpecialityDetailActivity detail = detail("7002");
        detail.findViewById(R.id.Buy).performClick();
        pick(0);
        FillSpecialOrderActivity order = next(detail, FillSpecialOrderActivity.class);
        // Waiting for the quantity of 2 makes sure the form has loaded before submit is tried.
        waitFor(() -> texts(order.findViewById(R.id.ncv_1).findViewById(R.id.tv_phone_num)).equals("2|"));

        order.findViewById(R.id.tv_submit).performClick();
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        // No order reaches the server when the address check fails.
        assertEquals(0, server.orders.orders.size());
    }

    /** The product's detail, opened as a shop row opens it, once loaded. */
    private static SpecialityDetailActivity detail(String pid) throws Exception {
        // pid is the extra the detail screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialityDetailActivity.class).putExtra("pid", pid);
        SpecialityDetailActivity detail = Robolectric.buildActivity(SpecialityDetailActivity.class, intent).setup().get();
        // A price starting with ￥ shows the detail has been filled from the server.
        waitFor(() -> texts(own(detail.getWindow().getDecorView(), R.id.tv_price)).startsWith("￥"));
        return detail;
    }

    /** Picks the specification at position in the open dialog and confirms it. */
    private static void pick(int position) {
        GridView grid = onTop(R.id.gv_goods_detail);
        // The row view comes from the adapter rather than from the grid's children, so the pick
        // does not depend on which rows the grid has laid out.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv_item_goods_detail).performClick();
        // onTop finds the confirm button on the dialog's window, the newest one holding it.
        onTop(R.id.btn_goods_detail_ok).performClick();
    }
}
