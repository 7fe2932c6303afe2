/*
 * Navigation helpers shared by the hotel tests, built on Robolectric's record of started
 * activities. started idles the main looper and takes the next started intent, next builds an
 * activity from it, and hotelList chains them from the 住宿 screen to a list whose first page has
 * loaded. pickDay drives the date dialogs, row lays out a RecyclerView so its view holders exist,
 * and shows searches a view tree for a text. Each started or next call consumes one recorded
 * intent, so callers must read the intents in the order their screens started.
 */
package com.garnevia.kailitour.liveIn;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.utils.DateUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the hotel tests share: following the app to its next screen, list rows, texts on screen, a member. */
final class HotelSteps {

    private HotelSteps() {
    }

    /**
     * The 住宿 screen as the Home tab opens it; with days, check-in and check-out are picked that many days
     * from today. Its search opens the list, returned once its first page is shown.
     */
    static HotelListActivity hotelList(int... days) throws Exception {
        HotelMainActivity search = Robolectric.buildActivity(HotelMainActivity.class,
                HotelMainActivity.openMe(RuntimeEnvironment.getApplication())).setup().get();
        // The first value in days sets check-in and every later one sets check-out. hotelList(1,
        // 3) picks check-in tomorrow and check-out in three days; with no values, the screen keeps
        // its own dates.
        for (int i = 0; i < days.length; i++) {
            pickDay(search, i == 0 ? R.id.CheckInClick : R.id.CheckOutClick, days[i]);
        }
        search.findViewById(R.id.btn_go_to_list).performClick();
        HotelListActivity list = next(search, HotelListActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler);
        // Returns only after the server's first page is in the adapter, so callers can read rows
        // without waiting.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Opens the date dialog behind button, picks today + days and confirms; returns that day's time. */
    static long pickDay(Activity screen, int button, int days) {
        screen.findViewById(button).performClick();
        // The click must show a DatePickerDialog; the cast fails if the latest dialog is of
        // another type.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm click before the caller reads the screen.
        shadowOf(getMainLooper()).idle();
        // DateUtils computes the time from the same year, month and day the dialog got, so callers
        // can compare it with the dates the screen stored.
        return DateUtils.getDayLongTime(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    /** The screen `from` started last, which must be a `type`, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from, type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The intent `from` started last, which must open `type` (null: an intent without a component). */
    static Intent started(Activity from, Class<?> type) {
        // Idles first so any activity start posted to the main looper has run before the record is
        // read.
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Class names are compared so that a null type can check for an intent with no component.
        assertEquals(type == null ? null : type.getName(),
                intent.getComponent() == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Row i of a list, laid out as the screen would show it. */
    static View row(RecyclerView list, int i) {
        // A RecyclerView creates view holders only once it is measured and laid out. An exact 1080
        // width and at most 20000 of height give short lists room for every row, so
        // findViewHolderForAdapterPosition finds row i.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Whether some visible text under root equals text. */
    static boolean shows(View root, String text) {
        // Depth-first: a TextView matches on its whole text, and a ViewGroup matches if any
        // descendant does. No other view ever matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
