/*
 * Checks the Service tab against the local test server, with isLogin set true in setUp. With a
 * stored phone, opening the tab logs into IM as that phone, lists that phone's orders and answers
 * a consult tap with a no-agent toast. Without a phone, no IM user is set. openServiceTab builds
 * MainActivity, taps the tab and idles the looper so the tab's views exist.
 */
package com.garnevia.kailitour.service;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.KailiServer;
import server.Orders;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Service tab - IM login, the order-service page, the consult button. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {

    private KailiServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Only the login flag is stored here; each test decides whether a phone is present.
        SharedPreferenceUtil.putBoolean(app, "isLogin", true);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private MainActivity openServiceTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_service).performClick();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    @Test
    public void logsIntoImListsMyOrdersAndConsults() throws Exception {
        SharedPreferenceUtil.putString(app, "phone", "13900001111");
        Orders.Order order = new Orders.Order();
        order.productCategory = "门票";
        order.totalAmount = 120;
        order.fields.put("title", "西江千户苗寨门票");
        // The order is added under the same phone that was stored, so it appears in the tab's
        // list.
        server.orders.add(order, "13900001111");

        MainActivity main = openServiceTab();
        assertEquals("13900001111", AppMgr.getUserId());
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.rv);
        // Waits for the list to fill from the server before its first child is read.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 1);
        TextView consult = (TextView) list.getChildAt(0).findViewById(R.id.tv_order_detail_btn_2);
        assertEquals("咨询", consult.getText().toString());
        consult.performClick();
        // The consult tap only shows a toast saying no agent is online.
        assertTrue(ShadowToast.showedToast("暂无在线客服，无法发起会话"));
    }

    @Test
    public void withoutAStoredPhoneNoImLoginStarts() {
        // Logging out first clears any IM user left from an earlier test. A null user id
        // afterwards then shows that opening the tab did not log in.
        SDKCoreHelper.logout();
        openServiceTab();
        assertNull(AppMgr.getUserId());
    }
}
