/*
 * Exercises writing and publishing a travel note. In server mode, a logged-in member opens my
 * notes, is refused with an empty title, attaches a photo through the picker's result, and
 * publishes; the server then holds the note, its author and an uploaded image address. Logged out,
 * publishing opens the login screen instead. My notes is kept as an ActivityController so it can
 * be paused and resumed to reload after publishing, and NoDoubleClickUtils.initLastClickTime is
 * reset before each release tap so the double-click guard does not swallow it.
 */
package com.garnevia.kailitour.strategies;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.TravelNoteListActivity;
import com.garnevia.kailitour.mine.MineTravelActivity;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.tourIn.TravelNoteReleaseActivity;
import com.garnevia.kailitour.tourIn.TravelTipsActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.NoDoubleClickUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import server.Articles;
import server.KailiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Write and publish a travel note with photos, then see it among my notes (server mode). */
@RunWith(RobolectricTestRunner.class)
public class TravelNoteTest {

    /**
     * Started in setUp for every test; read after publishing to inspect the stored article.
     */
    private KailiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void myNotesPublishesANoteWithAPhotoThatThenListsIt() throws Exception {
        String phone = Screens.logIn(server, "13985551234");
        MainActivity main = Screens.main(3);
        // clicked taps my notes and hands back main, so startedController reads the intent main
        // started and keeps its controller for the resume below.
        ActivityController<MineTravelActivity> mine = Screens.startedController(
                clicked(main, R.id.rl_travel_nodes), MineTravelActivity.class);
        // A newly signed-up member has no notes yet, so the screen's empty view is waited for.
        TestServer.waitFor(() -> mine.get().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        TravelNoteReleaseActivity release = Screens.click(mine.get(), R.id.rl_title_right_icon,
                TravelNoteReleaseActivity.class);
        // Every field but the title is filled, so only the title check can refuse this release.
        fill(release, "", "2022-11-20", "3", "800", "2");
        NoDoubleClickUtils.initLastClickTime();
        release.findViewById(R.id.btn_release).performClick();
        assertTrue(ShadowToast.showedToast("游记标题不能为空"));

        type(release, R.id.et_title, "西江看苗年");
        type(release, R.id.et_content, "长桌宴和芦笙舞。");
        File photo = File.createTempFile("miaonian", ".jpg");
        // A temporary .jpg with a few bytes gives the upload a file that exists and can be read.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // The picker's result is passed straight to onActivityResult: request code 101, RESULT_OK,
        // and the chosen paths in a String list under EXTRA_SELECTED_IMAGES.
        release.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("EXTRA_SELECTED_IMAGES", chosen));
        NoDoubleClickUtils.initLastClickTime();   // the next tap comes seconds later
        release.findViewById(R.id.btn_release).performClick();
        // The screen finishes only after the server has answered, so waiting for isFinishing
        // covers both the upload and the post.
        TestServer.waitFor(release::isFinishing);
        assertTrue(ShadowToast.showedToast("游记发布成功"));

        // The new note is the last article in the server's list.
        Articles.Article note = server.articles.articles.get(server.articles.articles.size() - 1);
        assertEquals(phone, note.author);
        assertEquals("长桌宴和芦笙舞。", note.body);
        // The stored image address must be on the loopback host at any port, under upload, with a
        // numeric .jpg name.
        assertTrue(note.yjImages.matches("http://127\\.0\\.0\\.1:\\d+/upload/\\d+\\.jpg"));

        mine.pause().resume();   // back on my notes
        RecyclerView list = (RecyclerView) mine.get().findViewById(R.id.recyclerView);
        // Resuming reloads the list, which now holds this member's one note, and the empty view is
        // gone.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, mine.get().findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void publishingLoggedOutOpensTheLoginScreen() {
        // Bundled data lets the tips and note lists build with no server; no login is stored in
        // this test, so the release must send the user to log in.
        Constants.isImitationData = true;
        TravelTipsActivity tips = Screens.click(Screens.main(0), R.id.tv_main_youji, TravelTipsActivity.class);
        TravelNoteListActivity notes = Screens.click(tips, R.id.rl_title_note_remen, TravelNoteListActivity.class);
        TravelNoteReleaseActivity release = Screens.click(notes, R.id.iv_add_note, TravelNoteReleaseActivity.class);
        fill(release, "西江看苗年", "2022-11-20", "3", "800", "2");
        NoDoubleClickUtils.initLastClickTime();   // whatever tap an earlier test made
        release.findViewById(R.id.btn_release).performClick();
        // started fails unless the login screen was started, and the release screen stays open, so
        // the filled form is still there after login.
        Screens.started(release, LoginActivity.class);
        assertFalse(release.isFinishing());
    }

    /**
     * Taps and returns the same activity, so a tap can be nested straight into startedController.
     */
    private static Activity clicked(Activity a, int id) {
        a.findViewById(id).performClick();
        return a;
    }

    private static void fill(Activity a, String title, String start, String days, String cost, String people) {
        type(a, R.id.et_title, title);
        type(a, R.id.et_start_time, start);
        type(a, R.id.et_travel_days, days);
        type(a, R.id.et_money_cost, cost);
        type(a, R.id.et_travel_people, people);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
