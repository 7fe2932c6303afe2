/*
 * Robolectric tests that walk from the main screen into the travel-tips screen, and from there
 * into the strategy list, the note list and a note's detail, reading each list's adapter to check
 * what it shows and in what order. Navigation goes through the Screens helpers, which click a view
 * and yield the next screen as the requested activity type. Two tests run on the bundled data. The
 * paging test starts TestServer and switches Constants.isImitationData per screen. The private
 * helpers reduce an adapter's beans to an id string or read a view's text for the assertions.
 */
package com.garnevia.kailitour.strategies;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.TravelNoteListActivity;
import com.garnevia.kailitour.activitys.TravelStrategyListActivity;
import com.garnevia.kailitour.bean.StrategyBean;
import com.garnevia.kailitour.mine.ShareActivity;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.tourIn.TravelStrategyDetail;
import com.garnevia.kailitour.tourIn.TravelTipsActivity;
import com.garnevia.kailitour.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing strategies and travel notes, and reading one: like, collect, share. */
@RunWith(RobolectricTestRunner.class)
public class StrategyTest {

    /**
     * Runs after every test, including the ones that never call TestServer.start, so a server from
     * one test does not outlive it.
     */
    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void homeOpensTipsWhoseListsOpenSortedStrategiesAndNotes() {
        MainActivity main = Screens.main(0);
        // The tips screen is reached from the main screen's travel-notes entry, so each later
        // screen is started from this one.
        TravelTipsActivity tips = Screens.click(main, R.id.tv_main_youji, TravelTipsActivity.class);
        RecyclerView featured = (RecyclerView) tips.findViewById(R.id.rv_strategy_jingcai);
        // The featured strip holds exactly one strategy, and its single row's title is checked
        // next.
        assertEquals(1, featured.getAdapter().getItemCount());
        assertEquals("凯里苗侗风情九日深度攻略",
                ((TextView) Screens.row(featured, 0).findViewById(R.id.tv_title_strategy)).getText().toString());

        // The strategy list opens from the featured header; both orderings below are read from
        // this same RecyclerView.
        TravelStrategyListActivity strategies = Screens.click(tips, R.id.tv_title_strategy_jingcai,
                TravelStrategyListActivity.class);
        RecyclerView list = (RecyclerView) strategies.findViewById(R.id.rv_travel_tips);
        assertEquals("[1419, 1417, 1418]", ids(list));   // newest first
        TabLayout tabs = (TabLayout) strategies.findViewById(R.id.tabLayout);
        // Selecting the second tab reorders the rows already on this screen rather than starting
        // another one, so ids(list) re-reads the adapter and sees the new order.
        tabs.getTabAt(1).select();
        assertEquals("[1418, 1417, 1419]", ids(list));   // most viewed first

        // The note list is started from the tips screen, not from the strategy list, so both lists
        // stay open at once.
        TravelNoteListActivity notes = Screens.click(tips, R.id.rl_title_note_remen, TravelNoteListActivity.class);
        assertEquals("[1501, 1503, 1502]", ids((RecyclerView) notes.findViewById(R.id.rv_travel_tips)));
        notes.findViewById(R.id.iv_title_left).performClick();   // the title bar's back arrow
        // isFinishing is true only if the back arrow's handler finished the activity.
        assertTrue(notes.isFinishing());
    }

    @Test
    public void noteListRefreshAndPullPageTheServersNotes() throws Exception {
        // The server is started before any screen exists, so every request made from here on
        // reaches it.
        TestServer.start();
        Constants.isImitationData = true;   // the tips screen's lists are bundled; the note list's refresh is not
        TravelTipsActivity tips = Screens.click(Screens.main(0), R.id.tv_main_youji, TravelTipsActivity.class);
        Constants.isImitationData = false;  // the note list's footer pages only in server mode
        final TravelNoteListActivity notes = Screens.click(tips, R.id.rl_title_note_remen, TravelNoteListActivity.class);
        final RecyclerView list = (RecyclerView) notes.findViewById(R.id.rv_travel_tips);
        ((SwipeRefreshLayout.OnRefreshListener) notes).onRefresh();
        // The bundled list begins with id 1501, so a first id of 11 shows that the refresh's
        // server answer has replaced it; waitFor polls because the answer arrives asynchronously.
        TestServer.waitFor(() -> data(list).get(0).getId() == 11);   // the server's 11 notes, newest first
        // Ten notes form the first page: ids 11 to 21 without 19.
        assertEquals("[11, 12, 18, 13, 14, 15, 16, 17, 20, 21]", ids(list));

        // Position 10 is one past the ten notes, which is the footer row; binding it is what asks
        // for the next page.
        Screens.row(list, 10);   // the footer comes into view: the next page
        TestServer.waitFor(() -> data(list).size() == 11);
        // The second page adds one note, so the server's 11 notes end with id 19 at index 10.
        assertEquals(19, data(list).get(10).getId());
    }

    @Test
    public void tipsNoteOpensItsDetailToLikeCollectAndShare() {
        MainActivity main = Screens.main(0);
        TravelTipsActivity tips = Screens.click(main, R.id.tv_main_youji, TravelTipsActivity.class);
        // Tapping the first hot-notes row on the tips screen starts the detail, which
        // Screens.started fetches as a TravelStrategyDetail.
        Screens.row((RecyclerView) tips.findViewById(R.id.rv_note_remen), 0).performClick();
        TravelStrategyDetail detail = Screens.started(tips, TravelStrategyDetail.class);
        assertEquals("下司古镇慢生活", text(detail, R.id.tv_article_title));
        assertEquals("2天", text(detail, R.id.tv_travel));
        assertEquals("500元", text(detail, R.id.tv_advage));

        // The like count toggles: 14 becomes 15 on the first click and drops back to 14 on the
        // second.
        detail.findViewById(R.id.tv_praise).performClick();
        assertEquals("15", text(detail, R.id.tv_praise));
        detail.findViewById(R.id.tv_praise).performClick();
        assertEquals("14", text(detail, R.id.tv_praise));

        detail.findViewById(R.id.iv_collect).performClick();
        // The collect icon's state is read through the Robolectric shadow as the resource id that
        // its background drawable was created from.
        assertEquals(R.mipmap.line_like, shadowOf(detail.findViewById(R.id.iv_collect).getBackground())
                .getCreatedFromResId());

        // The test checks only that ShareActivity is reached; the share screen's contents are not
        // inspected.
        Screens.click(detail, R.id.iv_share, ShareActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static List<StrategyBean.DataBean.ArticlesBean.ContentBean> data(RecyclerView list) {
        // The cast is unchecked because getAdapter() returns a plain RecyclerView.Adapter.
        // getData() gives the adapter's current items, which is why the waitFor lambdas see each
        // page as it arrives.
        return ((DefaultAdapter<StrategyBean.DataBean.ArticlesBean.ContentBean>) list.getAdapter()).getData();
    }

    private static String ids(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (StrategyBean.DataBean.ArticlesBean.ContentBean a : data(list)) {
            // A separator goes before every item except the first, so ids 1, 2 give "[1, 2]" and
            // an empty list gives "[]", the same form as List.toString.
            s.append(s.length() == 0 ? "" : ", ").append(a.getId());
        }
        return "[" + s + "]";
    }

    private static String text(android.app.Activity a, int id) {
        // The view with this id must be a TextView, or the cast fails.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
