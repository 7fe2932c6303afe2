/*
 * Tests the tourist map in bundled mode, where no test server runs and the results come from data
 * shipped with the app. setUp runs the location service first, so distances are measured from the
 * device's point. One test opens a spot's card from the first row and checks its audio, 720° and
 * video buttons. The other checks that a keyword and a single category change the rows, and that a
 * second category brings the six spots back.
 */
package com.garnevia.kailitour.map;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.WebViewActivity;
import com.garnevia.kailitour.activitys.WholeSceneActivity;
import com.garnevia.kailitour.service.LocationServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static android.os.Looper.getMainLooper;
import static android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH;
import static com.garnevia.kailitour.map.MapSteps.rows;
import static com.garnevia.kailitour.map.MapSteps.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** In the bundled mode: the map files by category, and the spots' audio, 720° view and video. */
@RunWith(RobolectricTestRunner.class)
public class TourMapBundledTest {

    @Before
    public void setUp() {
        Robolectric.buildService(LocationServer.class).create().startCommand(0, 1);
    }

    @Test
    public void aSpotCardPlaysItsAudioAndOpensThe720ViewAndTheVideo() {
        TSMapActivity map = MapSteps.openMap();
        // The six spots are listed nearest first; a long name is cut with "..." in its row, while
        // the card shows the full name.
        assertEquals(asList("黔东南州民族博... 431m", "大阁山公园 1公里", "金泉湖公园 3公里", "郎德上寨 12公里",
                "西江千户苗寨 20公里", "下司古镇 25公里"), rows(map));

        MapSteps.row(map, 0).findViewById(R.id.ll_item_text).performClick();
        shadowOf(getMainLooper()).idle();
        View card = map.findViewById(R.id.itemClick);
        assertEquals("黔东南州民族博物馆景点是位于凯里市宁波路5号，风景优美。", text(card, R.id.tv_Scenic_info));
        // ShadowMediaPlayer must have media info registered for the exact source the player will
        // be given, here 60000 ms long with no preparation delay, before the click that sets it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://audio.example//jk/common-api/common/preview?file_id=625e1501c4c5b61e94288897"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        ImageView audio = (ImageView) card.findViewById(R.id.iv_audio_play1);
        audio.performClick();
        // The icon switches to the stop image once playback starts.
        assertEquals(R.mipmap.stop, shadowOf(audio.getDrawable()).getCreatedFromResId());

        card.findViewById(R.id.iv_720_play).performClick();
        assertEquals("720全景", MapSteps.next(map, WebViewActivity.class).getStringExtra("title"));
        card.findViewById(R.id.iv_video_play).performClick();
        Intent video = MapSteps.next(map, WholeSceneActivity.class);
        assertEquals("视频介绍", video.getStringExtra("title"));
    }

    @Test
    public void aKeywordShowsTheSpotsAndASingleCategoryItsOwnFile() {
        TSMapActivity map = MapSteps.openMap();
        EditText keyword = (EditText) map.findViewById(R.id.tv_search_keyword);
        keyword.setText("加油");
        // onEditorAction with IME_ACTION_SEARCH runs the screen's search as the keyboard's search
        // key would.
        keyword.onEditorAction(IME_ACTION_SEARCH);
        // The keyword 加油 still gives six rows, the same count as the spots listed at first.
        assertEquals(6, rows(map).size());
        // rb_classify05 alone gives its own two 停车场 rows, nearest first.
        map.findViewById(R.id.rb_classify05).performClick();
        assertEquals(asList("国贸广场停车场 728m", "凯里火车站停车... 2公里"), rows(map));
        // With a second category the bundled map falls back to the spots.
        map.findViewById(R.id.rb_classify02).performClick();
        assertEquals(6, rows(map).size());
    }
}
