/*
 * Follows the first hotel from the list into its detail screen against the server started before
 * each test, then checks every screen the detail leads to through the Intent it starts. HotelSteps
 * supplies the shared moves: hotelList opens the list, row returns the view of a RecyclerView row,
 * next builds the activity named by the last started Intent, and started checks and returns that
 * Intent. Every list is read only after TestServer.waitFor sees the expected adapter count,
 * because rooms, recommendations and FAQ entries load asynchronously.
 */
package com.garnevia.kailitour.liveIn;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.CommentListActivity;
import com.garnevia.kailitour.map.ShowPointOnMap;
import com.garnevia.kailitour.mine.ShareActivity;
import com.garnevia.kailitour.mine.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A hotel's detail opened from the list, with the screens it leads to (server mode). */
@RunWith(RobolectricTestRunner.class)
public class HotelDetailActivity2Test {

    @Before
    public void setUp() throws Exception {
        // Every test here needs the server, so it starts before each one and stops after.
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void showsRoomsAndLeadsToMapDescriptionFaqReviewsShareAndCollect() throws Exception {
        HotelListActivity list = HotelSteps.hotelList();
        HotelSteps.row((RecyclerView) list.findViewById(R.id.recycler), 0).performClick();
        HotelDetailActivity2 detail = HotelSteps.next(list, HotelDetailActivity2.class);
        RecyclerView rooms = (RecyclerView) detail.findViewById(R.id.roomRecycler);
        // The room list first shows three rooms.
        TestServer.waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 3);
        assertEquals("贵州文旅嘉途酒店", text(detail, R.id.hoteName));
        assertEquals("￥228.0起", text(detail, R.id.hotelStartPrice));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_recomment)).getAdapter().getItemCount());
        // Show-all expands the list to four rooms and then hides itself.
        detail.findViewById(R.id.showAllRoom).performClick();
        assertEquals(4, rooms.getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.showAllRoom).getVisibility());

        // Tapping room row 2 shows that room's details in a popup rather than starting a screen.
        HotelSteps.row(rooms, 2).performClick();
        PopupWindow room = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(room.isShowing());
        assertEquals("￥688/晚", ((TextView) room.getContentView().findViewById(R.id.tv_room_price)).getText().toString());

        detail.findViewById(R.id.hotelNagivation).performClick();
        // The map screen receives the hotel's position as a parcelable LatLng, and its latitude is
        // compared to within 1e-9.
        LatLng point = HotelSteps.started(detail, ShowPointOnMap.class).getParcelableExtra("latLng");
        assertEquals(26.5668, point.latitude, 1e-9);
        detail.findViewById(R.id.tv_go2_detail).performClick();
        Intent describe = HotelSteps.started(detail, HotelDetailDescribeActivity.class);
        // The description screen receives the hotel's four names as an array, plus its phone
        // number.
        assertEquals(4, describe.getStringArrayExtra("names").length);
        assertEquals("0855-8261888", describe.getStringExtra("phone"));
        detail.findViewById(R.id.iv_share).performClick();
        assertEquals("贵州文旅嘉途酒店", HotelSteps.started(detail, ShareActivity.class).getStringExtra("title"));
        detail.findViewById(R.id.lookAllComment).performClick();
        HotelSteps.started(detail, CommentListActivity.class);
        // No one is logged in during this test, so collecting starts LoginActivity.
        detail.findViewById(R.id.iv_collect).performClick();
        HotelSteps.started(detail, LoginActivity.class);

        detail.findViewById(R.id.tv_counsel).performClick();
        HotelQueAnsActivity faq = HotelSteps.next(detail, HotelQueAnsActivity.class);
        RecyclerView questions = (RecyclerView) faq.findViewById(R.id.rv_hotel_q_a);
        // The FAQ screen loads three questions asynchronously.
        TestServer.waitFor(() -> questions.getAdapter().getItemCount() == 3);
        HotelSteps.row(questions, 1).performClick();
        // The answer is passed on unchanged as HTML in the content extra.
        assertEquals("<p>可以，请在离店时到前台开具住宿发票。</p>",
                HotelSteps.started(faq, HotelQADetailActivity.class).getStringExtra("content"));
    }

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(HotelDetailActivity2 detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
