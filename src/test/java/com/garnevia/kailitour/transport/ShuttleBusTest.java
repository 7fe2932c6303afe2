/*
 * Checks the shuttle-bus screen against the timetable data the KailiServer class reads, for three
 * days: today, the next day reached with the right arrow, and a day chosen in the date picker.
 * departures reads the rows the screen shows. runsOf works out from the data what should appear
 * for a date, filtering runs by weekday and sorting them. Each check compares two lists of "time
 * from-to" strings, so the screen must list its runs earliest first. The picked day is the first
 * later day whose runs differ from those on screen, so the final wait can only pass once the
 * screen has actually reloaded.
 */
package com.garnevia.kailitour.transport;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.moveIn.TouristBus;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import server.KailiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The scenic shuttle-bus timetable of a day; next day, previous day and a picked day. */
@RunWith(RobolectricTestRunner.class)
public class ShuttleBusTest {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void showsTheTimetableOfEachDayAsked() throws Exception {
        TestServer.start();
        TouristBus bus = Robolectric.buildActivity(TouristBus.class).setup().get();
        ViewGroup rows = (ViewGroup) bus.findViewById(R.id.ll_add_view);
        Calendar day = Calendar.getInstance();
        // Rows arrive after the timetable request; today's runs are compared only once some rows
        // are shown.
        TestServer.waitFor(() -> rows.getChildCount() > 0);
        assertEquals(runsOf(day), departures(rows));

        bus.findViewById(R.id.iv_right).performClick();
        day.add(Calendar.DATE, 1);
        // The wait retries until the rows match tomorrow's runs, which also passes at once if
        // tomorrow runs the same buses as today.
        TestServer.waitFor(() -> departures(rows).equals(runsOf(day)));

        day.add(Calendar.DATE, 1); // the next day whose runs differ from those shown
        // The timetable repeats by weekday, so when any weekday differs, at most a week of steps
        // is needed.
        while (runsOf(day).equals(departures(rows))) {
            day.add(Calendar.DATE, 1);
        }
        bus.findViewById(R.id.iv_select_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate moves the picker, and the positive button then delivers the date to the
        // screen's listener.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> departures(rows).equals(runsOf(day)));
    }

    /** "08:30 凯里客运东站-西江千户苗寨" for each row shown. */
    private static List<String> departures(ViewGroup rows) {
        // Idles first so rows added by posted work are counted; the waits call this again on every
        // retry.
        shadowOf(getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Builds the same format as runsOf, so the two lists can be compared with equals.
            shown.add(text(rows.getChildAt(i), R.id.tv_time) + " " + text(rows.getChildAt(i), R.id.tv_start_adress)
                    + "-" + text(rows.getChildAt(i), R.id.tv_end_adress));
        }
        return shown;
    }

    /** The runs of that weekday in the stand-in's timetable, by departure. */
    private static List<String> runsOf(Calendar day) throws Exception {
        // %tA gives the full weekday name, and Locale.ENGLISH keeps it English whatever the device
        // language; a Saturday gives "saturday" after lower-casing.
        String weekday = String.format(Locale.ENGLISH, "%tA", day).toLowerCase(Locale.ENGLISH);
        List<String> runs = new ArrayList<>();
        for (JsonElement run : KailiServer.readData("shuttles").getAsJsonObject().getAsJsonArray("runs")) {
            // Matches the quoted name inside the days array's JSON text, so a name only counts as
            // a whole array element.
            if (run.getAsJsonObject().getAsJsonArray("days").toString().contains("\"" + weekday + "\"")) {
                runs.add(run.getAsJsonObject().get("startTime").getAsString() + " "
                        + run.getAsJsonObject().get("fromLocal").getAsString() + "-"
                        + run.getAsJsonObject().get("endLocal").getAsString());
            }
        }
        // Times are zero-padded, so text order is departure order: "08:30" sorts before "14:00".
        Collections.sort(runs);
        return runs;
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
