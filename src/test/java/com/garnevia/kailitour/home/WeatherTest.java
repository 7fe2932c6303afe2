/*
 * Checks the weather block on the home tab and the forecast screen behind it, with Robolectric.
 * The first test starts the local TestServer, clears any location fix and sets the bundled-mode
 * flag so the home tab asks for the weather. It then waits for the temperature text, opens
 * WeatherActivity from the block, compares the default city and its text with the home tab, and
 * searches another city to check its 15-day list. The second test checks that a blank city is
 * refused; the location singleton and Constants.isImitationData are static, so their values carry
 * over between tests.
 */
package com.garnevia.kailitour.home;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.WeatherActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LocationUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.home.HomeScreens.home;
import static com.garnevia.kailitour.home.HomeScreens.next;
import static com.garnevia.kailitour.home.HomeScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The weather on the home tab and a city's forecast. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void homeWeatherAndACitysForecast() throws Exception {
        TestServer.start();
        LocationUtils.getInstance().setLatlng(null);  // no location fix yet (an earlier test may have left one)
        Constants.isImitationData = true;           // the home tab asks for the weather in the bundled mode only
        MainActivity main = home();
        TextView day = (TextView) main.findViewById(R.id.tv_kaili_weather);
        TextView range = (TextView) main.findViewById(R.id.tv_kaili_tianqi);
        // The range text fills in only after the weather answer arrives, so it is polled.
        waitFor(() -> range.getText().length() > 0);
        // The date line must be a four-digit year, two-digit month and day, a space and the
        // weekday word plus one character; the actual text is the assert message, so a failure
        // shows it.
        assertTrue(day.getText().toString(), day.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d 星期."));

        main.findViewById(R.id.rlWeather).performClick();
        WeatherActivity weather = next(main, WeatherActivity.class);
        TextView city = (TextView) weather.findViewById(R.id.tvShowCity);
        waitFor(() -> city.getText().toString().equals("贵阳市"));  // no location fix: the default city, as on the home tab
        // The home tab's range must equal tvShowWdSpoce's text and tvShowType's text joined by a
        // newline, so both screens render the same answer in the same form.
        assertEquals(range.getText().toString(), ((TextView) weather.findViewById(R.id.tvShowWdSpoce)).getText()
                + "\n" + ((TextView) weather.findViewById(R.id.tvShowType)).getText());

        EditText search = (EditText) weather.findViewById(R.id.et_search);
        search.setText("凯里市");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> city.getText().toString().equals("凯里市"));
        RecyclerView days = (RecyclerView) weather.findViewById(R.id.recycler);
        // Fifteen rows are expected for the searched city, and the first two are labelled today
        // and tomorrow instead of a date.
        assertEquals(15, days.getAdapter().getItemCount());
        assertEquals("今天", ((TextView) row(days, 0).findViewById(R.id.tvShowTime)).getText().toString());
        assertEquals("明天", ((TextView) row(days, 1).findViewById(R.id.tvShowTime)).getText().toString());
    }

    @Test
    public void anEmptyCityIsRefused() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.rlWeather).performClick();
        WeatherActivity weather = next(main, WeatherActivity.class);
        EditText search = (EditText) weather.findViewById(R.id.et_search);
        // Two spaces must be refused like an empty string.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ShadowToast.showedToast("请输入要搜索的内容"));
    }
}
