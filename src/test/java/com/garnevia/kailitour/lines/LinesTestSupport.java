/*
 * Helpers shared by the line, custom tour and guide tests. Some drive Robolectric screens:
 * building the activity from the last started intent, clicking a view or list row and then running
 * the main looper's pending work, and laying a list out at a fixed size. Others talk to the local
 * test server directly, logging a member in or POSTing a form and parsing the JSON reply. The date
 * and ID helpers build values from today's calendar, so they match the dates the screens compute
 * themselves.
 */
package com.garnevia.kailitour.lines;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the travel line, custom tour and guide tests. */
final class LinesTestSupport {

    /**
     * Every test member uses this phone number; login() and the forms send the same one.
     */
    static final String PHONE = "13800000001";

    private LinesTestSupport() {
    }

    /** Registers the member in the stand-in (as the register screen does) and stores what the login screen stores. */
    static void login(Context context) throws Exception {
        // TestServer.logIn returns the member id, stored under id in shared preferences, the value
        // other screens read back.
        SharedPreferenceUtil.putString(context, "id", String.valueOf(TestServer.logIn(PHONE, "lili")));
    }

    /** A form POST to the stand-in, as another device would send it; the JSON answer. */
    static JsonObject post(String path, String form) throws Exception {
        // The kailitour.server property must hold the server's base address when this runs; /jk/
        // goes before the path.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("kailitour.server") + "/jk/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is written before getInputStream, which sends the request and reads the reply;
        // form must already be URL-encoded, e.g. with enc().
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            // Bytes are gathered first and decoded as UTF-8 only at the end, so multi-byte
            // characters are never split.
            for (int b; (b = in.read()) >= 0; ) {
                body.write(b);
            }
        }
        // The reply must be a JSON object, or getAsJsonObject throws.
        return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
    }

    static String enc(String s) throws Exception {
        // UTF-8 percent encoding for form values, with spaces becoming +.
        return URLEncoder.encode(s, "UTF-8");
    }

    /** Builds the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // gives the one after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so it is ready for clicks.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Lays the list out and clicks its row at position. */
    static void clickRow(RecyclerView list, int position) {
        // A RecyclerView has no view holders until laid out, so layout comes first.
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling the main looper runs work the click posted, such as started activities or popups,
        // before the caller checks.
        shadowOf(getMainLooper()).idle();
    }

    static void layout(View view) {
        // Exactly 1080 px wide and at most 4000 px tall, room for the first rows; layout then uses
        // the measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    static List<?> rows(RecyclerView list) {
        // Only for lists whose adapter is a DefaultAdapter; callers check the result for null
        // while a list is still loading.
        return ((DefaultAdapter<?>) list.getAdapter()).getData();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A valid 18-digit ID number of someone born on 1 June of year. */
    static String idCard(int year) {
        // 17 digits: six fixed digits, a four-digit year, 0601 for 1 June and three more; a year
        // of any other length shifts the digits and breaks the check below.
        String body = "522601" + year + "0601" + "123";
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        // Each of the 17 digits times its weight, summed; sum % 11 picks the last character, e.g.
        // a remainder of 2 gives X.
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * weights[i];
        }
        return body + "10X98765432".charAt(sum % 11);
    }

    static int thisYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** yyyy-MM-dd of today plus days. */
    static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // %tF formats the Calendar as yyyy-MM-dd by the local clock: day(0) is today and day(1)
        // tomorrow.
        return String.format("%tF", c);
    }
}
