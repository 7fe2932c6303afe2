/*
 * Browses scenic tickets against TestServer. The ticket home loads its best-selling list and sight
 * types, and its hot list pages itself to the end because its footer stays in view. A sight type
 * opens a list that a tab re-sorts by price, and the more button opens every type, ten a page,
 * loading the next page when the footer is laid out. Pages arrive off the main thread, so every
 * check waits, and names turns an adapter into its spot names in order.
 */
package com.garnevia.kailitour.ticket;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.ticket.TicketScreens.home;
import static com.garnevia.kailitour.ticket.TicketScreens.names;
import static com.garnevia.kailitour.ticket.TicketScreens.next;
import static org.junit.Assert.assertEquals;

/** Browse scenic-spot tickets by type, popularity, score and price. */
@RunWith(RobolectricTestRunner.class)
public class TicketBrowseTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void browseByTypeScorePriceAndPages() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.tv_main_spot_ticket).performClick();
        final TravelTicketActivity travel = next(main, TravelTicketActivity.class);
        // Waits for both the first page of ten and sightTypeIds[4], which is set before tv_icon5
        // is tapped below.
        waitFor(() -> travel.adapter.getItemCount() == 10 && travel.sightTypeIds[4] != null);
        assertEquals("黄果树瀑布", names(travel.adapter).get(0));   // best selling first

        // 热门 under the tabs: ten a page; the list shows whole, so its foot loads the rest
        RecyclerView hot = (RecyclerView) travel.findViewById(R.id.rv_travel_lines_like);
        DefaultAdapter<?> hotAdapter = (DefaultAdapter<?>) hot.getAdapter();
        // The footer reading no more data marks the last page; twelve spots make one page of ten
        // and one of two.
        waitFor(() -> hot.findViewById(R.id.tv_foot) != null
                && "没有更多数据".equals(((TextView) hot.findViewById(R.id.tv_foot)).getText().toString()));
        assertEquals(12, names(hotAdapter).size());
        // The set of the same names must also hold 12, so the second page repeated no spot.
        assertEquals(12, new HashSet<>(names(hotAdapter)).size());

        travel.findViewById(R.id.tv_icon5).performClick();           // 民俗风情
        final TicketListActivity byType = next(travel, TicketListActivity.class);
        // getData can be null before the first answer, hence the null check inside the wait.
        waitFor(() -> byType.adapter.getData() != null && byType.adapter.getData().size() == 3);
        assertEquals("[西江千户苗寨, 肇兴侗寨, 岜沙苗寨]", names(byType.adapter).toString());
        TabLayout tabs = (TabLayout) byType.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();                                    // 价格最低
        // The new order is waited for rather than read at once, unlike the bundled list's tab.
        waitFor(() -> names(byType.adapter).get(0).equals("岜沙苗寨"));
        assertEquals("[岜沙苗寨, 肇兴侗寨, 西江千户苗寨]", names(byType.adapter).toString());

        travel.findViewById(R.id.tv_like_more).performClick();       // every type, ten a page
        final TicketListActivity all = next(travel, TicketListActivity.class);
        waitFor(() -> all.adapter.getData() != null && all.adapter.getData().size() == 10);
        RecyclerView list = (RecyclerView) all.findViewById(R.id.recycler);
        TicketScreens.row(list, 10);                                  // the foot comes into view
        // With twelve spots in all, the next page adds the remaining two.
        waitFor(() -> all.adapter.getData().size() == 12);
    }
}
