/*
 * Tests my orders and browsing history in bundled mode, where the data comes from files shipped
 * with the app rather than a server. setUp stores isLogin as true in shared preferences, so these
 * screens open as for a logged-in user. Screens and Fixtures supply the navigation and text
 * helpers. Each click or row tap is followed by a check of the screen it started, read in the
 * order the screens started.
 */
package com.garnevia.kailitour.orders;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.CommentListActivity;
import com.garnevia.kailitour.activitys.ZuCheDetailActivity;
import com.garnevia.kailitour.liveIn.HotelDetailActivity2;
import com.garnevia.kailitour.mine.LookRecordActivity;
import com.garnevia.kailitour.mine.OrdersActivity;
import com.garnevia.kailitour.mine.TicketOrderDetailActivity;
import com.garnevia.kailitour.shopIn.SpecialityDetailActivity;
import com.garnevia.kailitour.shopIn.SpecialityOrderDetailActivity;
import com.garnevia.kailitour.strategies.Screens;
import com.garnevia.kailitour.ticket.TicketDetailActivity;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The bundled mode: my orders from the sample orders and discussList.json, and browsing history (bundled only). */
@RunWith(RobolectricTestRunner.class)
public class BundledTest {

    @Before
    public void setUp() {
        SharedPreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
    }

    /**
     * Reads one TextView of a row that Screens.row has laid out.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) Screens.row(list, row).findViewById(id)).getText().toString();
    }

    /** The three sample orders; the ticket's detail; a finished order's review shows the sample reviews. */
    @Test
    public void sampleOrdersDetailAndReviews() {
        OrdersActivity orders = Screens.click(Screens.main(3), R.id.tv_all_order, OrdersActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_order_list);
        // The order list's adapter holds one item more than there are orders, so the three sample
        // orders give a count of four.
        assertEquals(3, list.getAdapter().getItemCount() - 1);
        assertEquals("锦屏山茶油", text(list, 2, R.id.tv_holder_order_title));
        // Row 0 is the ticket order and opens the ticket detail; row 2, the 锦屏山茶油 order, opens the
        // speciality order detail.
        Screens.row(list, 0).performClick();
        Screens.started(orders, TicketOrderDetailActivity.class);
        Screens.row(list, 2).performClick();
        Screens.started(orders, SpecialityOrderDetailActivity.class);
        Screens.row(list, 2).findViewById(R.id.tv_order_detail_btn_2).performClick();   // 查看评价
        // The reviews come from discussList.json: two in all, the first by 贵州小王.
        CommentListActivity reviews = Screens.started(orders, CommentListActivity.class);
        RecyclerView rows = reviews.findViewById(R.id.rv);
        assertEquals("贵州小王", text(rows, 0, R.id.tv_nickname));
        assertEquals("共2条游友点评", Fixtures.text(reviews, R.id.tv_total_comments));
    }

    /** One record a tab; a record opens its detail. */
    @Test
    public void browsingHistoryOpensARecord() {
        LookRecordActivity history = Screens.click(Screens.main(3), R.id.rl_lookRecord, LookRecordActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_order_list);
        assertEquals("贵州文旅嘉途酒店", text(list, 0, R.id.ShowText));
        Screens.row(list, 0).performClick();
        // The hotel record must pass hotelId 1; the default of 0 would mean the extra was missing.
        assertEquals(1, Screens.started(history, HotelDetailActivity2.class).getIntent().getIntExtra("hotelId", 0));

        TabLayout tabs = history.findViewById(R.id.tab_order_status);
        // Tab 2 holds ticket records; the spot's companyId is passed as the string "10".
        tabs.getTabAt(2).select();
        assertEquals("西江千户苗寨", text(list, 0, R.id.ShowText));
        Screens.row(list, 0).performClick();
        assertEquals("10", Screens.started(history, TicketDetailActivity.class).getIntent().getStringExtra("companyId"));

        // The same RecyclerView serves every tab, so after select, row 0 is that tab's first
        // record.
        tabs.getTabAt(1).select();
        Screens.row(list, 0).performClick();
        assertEquals("雷山银球茶", Fixtures.text(Screens.started(history, SpecialityDetailActivity.class), R.id.tv_name));
        tabs.getTabAt(5).select();   // no rental search has stored its dates
        // Row 0 still opens the rental detail without stored dates.
        Screens.row(list, 0).performClick();
        Screens.started(history, ZuCheDetailActivity.class);
    }
}
