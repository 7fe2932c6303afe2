/*
 * Tests the tourist map against the local test server, with the location service run in setUp so
 * distances are measured from the device's place in Kaili. Results arrive asynchronously, so each
 * check first waits with TestServer.waitFor on the row count or contents. The long test covers the
 * category panel, a marker tap, a row's card with streamed commentary, the start of the 去这里 route
 * and a keyword search. The short test checks that a keyword with no match leaves zero rows and
 * shows a toast. tearDown stops the server after each test.
 */
package com.garnevia.kailitour.map;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.mapapi.map.MapView;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.service.LocationServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH;
import static com.garnevia.kailitour.map.MapSteps.rows;
import static com.garnevia.kailitour.map.MapSteps.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tourist map in server mode, its points shown from the device's location (Kaili). */
@RunWith(RobolectricTestRunner.class)
public class TourMapTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Robolectric.buildService(LocationServer.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void categoriesMarkersCardAudioGoHereAndKeyword() throws Exception {
        TSMapActivity map = MapSteps.openMap();
        // The five 景点 rows load from the server after the map opens; reading them earlier would
        // find fewer.
        TestServer.waitFor(() -> rows(map).size() == 5);
        // 景点 at first, nearest first.
        assertEquals(asList("黔东南州民族博 431m", "大阁山公园 1公里", "郎德上寨 12公里", "西江千户苗寨 20公里",
                "下司古镇 25公里"), rows(map));

        // The panel adds categories: 景点, 美食 and 公厕 together.
        map.findViewById(R.id.iv_map_select).performClick();
        map.findViewById(R.id.rb_all_specail02).performClick();
        map.findViewById(R.id.rb_all_near01).performClick();
        map.findViewById(R.id.btn_all_commit).performClick();
        // After commit, the three categories' results form one list sorted by distance, nine rows
        // in all, and the title and count follow it.
        TestServer.waitFor(() -> rows(map).size() == 9);
        View screen = map.getWindow().getDecorView();
        assertEquals("共有景点,美食,公厕相关结果", text(screen, R.id.tv_search_title));
        assertEquals("9个", text(screen, R.id.tv_count));
        assertEquals(asList("黔东南州民族博 431m", "营盘坡公厕 667m", "老凯俚酸汤鱼 696m", "大十字公厕 912m",
                "亮欢寨酸汤鱼 923m", "大阁山公园 1公里", "郎德上寨 12公里", "西江千户苗寨 20公里", "下司古镇 25公里"), rows(map));

        // A marker tapped on the map opens its card.
        MapSteps.tapMiddle((MapView) map.findViewById(R.id.mMap), false);
        View card = map.findViewById(R.id.itemClick);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("营盘坡公厕", text(card, R.id.tv_item_name));

        // A row opens its card too; the spot's commentary streams from its address, then pauses.
        MapSteps.row(map, 5).findViewById(R.id.ll_item_text).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("大阁山公园", text(card, R.id.tv_item_name));
        assertEquals("1公里", text(card, R.id.tv_distance_right));
        // The source is the server address from the kailitour.server property plus
        // /mapAudio/3.wav. MediaInfo gives a 60000 ms clip with a 500 ms preparation delay, which
        // keeps the player buffering for a while.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("kailitour.server")
                + "/mapAudio/3.wav"), new ShadowMediaPlayer.MediaInfo(60000, 500));
        ImageView audio = (ImageView) card.findViewById(R.id.iv_audio_play);
        audio.performClick();
        assertEquals(R.mipmap.stop, shadowOf(audio.getDrawable()).getCreatedFromResId());
        // A second click during the 500 ms preparation only shows the 缓冲音频中！ toast and leaves the
        // stop icon.
        audio.performClick();
        assertTrue(ShadowToast.showedToast("缓冲音频中！"));
        // Advancing one second passes the preparation delay, so the third click pauses and the
        // icon returns to play.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        audio.performClick();
        assertEquals(R.mipmap.play, shadowOf(audio.getDrawable()).getCreatedFromResId());

        // 去这里: a route from the device to the spot, handed to the guide screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        card.findViewById(R.id.ll_item_go).performClick();
        Intent guide = MapSteps.next(map, BaiduGuideActivity.class);
        BNRoutePlanNode start = (BNRoutePlanNode) guide.getSerializableExtra(BaiduNavigationUtil.ROUTE_PLAN_NODE);
        // The route's start node is the device's position, 26.572, 107.990, the point the location
        // service reported.
        assertEquals(26.572, start.getLatitude(), 1e-9);
        assertEquals(107.990, start.getLongitude(), 1e-9);

        // A keyword clears the categories; a category after it is the only one.
        EditText keyword = (EditText) map.findViewById(R.id.tv_search_keyword);
        keyword.setText("酸汤");
        // The keyword search replaces the categories; only the two 酸汤鱼 rows match.
        keyword.onEditorAction(IME_ACTION_SEARCH);
        TestServer.waitFor(() -> rows(map).size() == 2);
        assertEquals(asList("老凯俚酸汤鱼 696m", "亮欢寨酸汤鱼 923m"), rows(map));
        // rb_classify04 after a keyword selects 公厕 alone. The title changes at once while the rows
        // arrive later, hence the wait that follows.
        map.findViewById(R.id.rb_classify04).performClick();
        assertEquals("共有公厕相关结果", text(screen, R.id.tv_search_title));
        TestServer.waitFor(() -> rows(map).equals(asList("营盘坡公厕 667m", "大十字公厕 912m")));
    }

    @Test
    public void aKeywordWithNoMatchEmptiesTheMap() throws Exception {
        TSMapActivity map = MapSteps.openMap();
        TestServer.waitFor(() -> rows(map).size() == 5);
        EditText keyword = (EditText) map.findViewById(R.id.tv_search_keyword);
        keyword.setText("黄果树");
        keyword.onEditorAction(IME_ACTION_SEARCH);
        // The empty result is announced with a toast; the wait ends once it has shown, and then
        // the list and count are both zero.
        TestServer.waitFor(() -> ShadowToast.showedToast("搜索结果为空"));
        assertEquals(0, rows(map).size());
        assertEquals("0个", text(map.getWindow().getDecorView(), R.id.tv_count));
    }
}
