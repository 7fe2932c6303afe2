/*
 * Checks the scenic comfort screen against TestServer. Opened from home, it fetches the day's
 * weather and fills humidity, wind and air quality, which the test matches by pattern because the
 * values vary. A search with no keyword shows a toast and opens no popup, while a keyword search
 * lists spots in a popup, and picking one shows that spot's visitor count. TicketScreens supplies
 * home, next and row, and each test starts and stops the server around itself.
 */
package com.garnevia.kailitour.ticket;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.ScenicShushiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.ticket.TicketScreens.home;
import static com.garnevia.kailitour.ticket.TicketScreens.next;
import static com.garnevia.kailitour.ticket.TicketScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** How crowded a scenic spot is, with the day's weather; an empty keyword is refused. */
@RunWith(RobolectricTestRunner.class)
public class ScenicComfortTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void weatherShowsAndAPickedSpotShowsItsVisitors() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.tv_scenicSS).performClick();
        final ScenicShushiActivity comfort = next(main, ScenicShushiActivity.class);
        // Humidity is waited for as the sign the weather has arrived; wind and air quality are
        // then checked without waiting, so they must be filled along with it.
        waitFor(() -> text(comfort, R.id.tvShidu).matches("湿度：\\d+%"));
        assertTrue(text(comfort, R.id.tvFengLevel).matches("风力：：\\d级 .+风"));
        assertTrue(text(comfort, R.id.tvKongqi).matches("空气质量：(优|良|轻度污染)"));

        EditText keyword = (EditText) comfort.findViewById(R.id.et_search_line);
        // Calling onEditorAction with the search action runs the field's editor listener as the
        // keyboard's search key would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ShadowToast.showedToast("请输入要搜索的内容"));
        // No popup exists after the refused search, so the empty keyword never reached the spot
        // list.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        keyword.setText("荔波");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The popup is read straight after the search, with no wait, and its list is the latest
        // popup the application shadow recorded.
        PopupWindow spots = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row((RecyclerView) spots.getContentView().findViewById(R.id.rv_pop_sort), 2).performClick();
        // Picking the third row (index 2) fills the spot's name and visitors at once; both are
        // read without waiting.
        assertEquals("荔波小七孔", text(comfort, R.id.tvScenicName));
        assertEquals("景区游客：240人", text(comfort, R.id.tvScenicNumber));
    }

    private static String text(ScenicShushiActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
