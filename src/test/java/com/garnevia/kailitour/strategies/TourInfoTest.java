/*
 * Exercises the tourism news screens against TestServer for a logged-in member. It covers the most
 * liked topics, the toasts for collecting a topic twice, government notices whose like the server
 * accepts once, and the hotline buttons on the complaint screen. Screens load off the main thread,
 * so each check waits with TestServer.waitFor instead of idling. dials checks the ACTION_DIAL
 * intent that a button starts.
 */
package com.garnevia.kailitour.strategies;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.mine.ShareActivity;
import com.garnevia.kailitour.tourIn.ComplainActivity;
import com.garnevia.kailitour.tourIn.HotDetailActivity;
import com.garnevia.kailitour.tourIn.TourInfoActivity;
import com.garnevia.kailitour.tourIn.TourLineActivity;
import com.garnevia.kailitour.tourIn.tourgov.TourGovDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.KailiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tourism news and government notices (like, collect, complain), and the hotlines. */
@RunWith(RobolectricTestRunner.class)
public class TourInfoTest {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void newsReadsTopicsAndNoticesToCollectAndLikeOnce() throws Exception {
        KailiServer server = TestServer.start();
        // The member logs in before the main screen is built, so every screen opened from it finds
        // the stored login.
        Screens.logIn(server, "13985556789");
        MainActivity main = Screens.main(0);
        TourInfoActivity info = Screens.click(main, R.id.tv_main_tousu, TourInfoActivity.class);
        RecyclerView topics = (RecyclerView) info.findViewById(R.id.rv);
        TestServer.waitFor(() -> topics.getAdapter().getItemCount() == 5);   // the five most liked
        assertEquals("凯里酸汤鱼：一口酸香的苗家味道", text(Screens.row(topics, 0), R.id.tv_name));

        // row measures and lays the list out again on each call, so the row clicked is the
        // laid-out first topic.
        Screens.row(topics, 0).performClick();
        HotDetailActivity topic = Screens.started(info, HotDetailActivity.class);
        // The title arrives only after the detail is fetched, so the test waits for it before
        // collecting.
        TestServer.waitFor(() -> text(topic, R.id.tv_hot_title).equals("凯里酸汤鱼：一口酸香的苗家味道"));
        topic.findViewById(R.id.collection).performClick();
        assertTrue(ShadowToast.showedToast("收藏成功"));
        topic.findViewById(R.id.collection).performClick();
        // The second collect of the same topic by the same member shows the already-collected
        // toast instead of the success toast.
        assertTrue(ShadowToast.showedToast("文章已收藏"));

        TourLineActivity notices = Screens.click(info, R.id.tv_info_5, TourLineActivity.class);
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.rv);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 3);   // two notices and the footer
        assertEquals("关于规范旅游市场秩序的通告", text(Screens.row(list, 0), R.id.tv_title));

        Screens.row(list, 0).performClick();
        TourGovDetailActivity notice = Screens.started(notices, TourGovDetailActivity.class);
        // The count loads with the notice, so it is waited for; it reads 5 before this member's
        // like.
        TestServer.waitFor(() -> text(notice, R.id.tv_praise).equals("5"));
        notice.findViewById(R.id.tv_praise).performClick();
        TestServer.waitFor(() -> text(notice, R.id.tv_praise).equals("6"));
        notice.findViewById(R.id.tv_praise).performClick();
        // The server refuses a second like from the same member: the failure toast shows and the
        // count stays at 6.
        TestServer.waitFor(() -> ShadowToast.showedToast("点赞失败"));
        assertEquals("6", text(notice, R.id.tv_praise));
        Screens.click(notice, R.id.tv_share, ShareActivity.class);   // opened by id: the loaded detail is shared

        // The complaint screen opened from a notice dials the same first hotline as the one opened
        // from home.
        dials(Screens.click(notice, R.id.tv_complain, ComplainActivity.class), R.id.iv_1, "tel:12388");
    }

    @Test
    public void homeHelpDialsTheHotlines() {
        ComplainActivity complain = Screens.click(Screens.main(0), R.id.tv_main_help, ComplainActivity.class);
        dials(complain, R.id.iv_1, "tel:12388");
        dials(complain, R.id.iv_2, "tel:0000-0000001");
        dials(complain, R.id.iv_3, "tel:0000-0000002");
    }

    private static void dials(Activity a, int button, String number) {
        // The next started intent is read straight after the click, without idling, so the click
        // listener must start the dial itself; the whole tel: URI is compared.
        a.findViewById(button).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(number, dial.getDataString());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Overload for a list row, which is a View and not an Activity.
     */
    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
