/*
 * Helpers the map tests share to reach and read TSMapActivity. openMap builds MainActivity and
 * taps the 地图 shortcut. next checks the intent that an activity started last, and started builds
 * the screen from it; these names are crossed compared with HotelSteps. rows, row and text read
 * the bottom result list after forcing its layout. tapMiddle sends raw touch events to a MapView
 * and advances the main looper's clock by fixed amounts between them.
 */
package com.garnevia.kailitour.map;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the map tests: the map opened from the Home tab, its list, taps on the map. */
final class MapSteps {

    private MapSteps() {
    }

    /** The tourist map, opened with the Home tab's 地图 shortcut. */
    static TSMapActivity openMap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so MainActivity's posted start-up work has run before the shortcut is clicked.
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.tv_main_atm).performClick();
        return started(main, TSMapActivity.class);
    }

    /** Builds the screen that from last started, which must be of type next. */
    static <T extends Activity> T started(Activity from, Class<T> next) {
        Intent intent = next(from, next);
        T screen = Robolectric.buildActivity(next, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    /** The intent of the screen that from last started, which must be of type next. */
    static Intent next(Activity from, Class<? extends Activity> next) {
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // The intent must name its component; unlike HotelSteps.started, this helper has no case
        // for an intent without one.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The names and distances the bottom list shows, row by row ("name distance"). */
    static List<String> rows(Activity map) {
        RecyclerView list = (RecyclerView) map.findViewById(R.id.rv_search_result);
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Each row becomes "name distance", for example "大阁山公园 1公里", in adapter order.
            rows.add(text(row, R.id.tv_item_name) + " " + text(row, R.id.tv_distance_right));
        }
        return rows;
    }

    /** The row at position of the bottom list, laid out. */
    static View row(Activity map, int position) {
        RecyclerView list = (RecyclerView) map.findViewById(R.id.rv_search_result);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(RecyclerView list) {
        // An exact 1080 by 8000 size leaves room for every row the tests read (up to nine);
        // findViewHolderForAdapterPosition returns null for a row outside the laid-out area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A tap (double: two taps) in the middle of the map, where the map's centre point is shown. */
    static void tapMiddle(MapView map, boolean twice) {
        DisplayMetrics metrics = map.getResources().getDisplayMetrics();
        // Falls back to the display size while the map has no size yet, so on a display 1080 wide
        // the tap lands at x 540.
        float x = (map.getWidth() > 0 ? map.getWidth() : metrics.widthPixels) / 2f;
        float y = (map.getHeight() > 0 ? map.getHeight() : metrics.heightPixels) / 2f;
        // Two passes make a double tap; each pass is one down and one up at the same point.
        for (int i = 0; i < (twice ? 2 : 1); i++) {
            // Down and up share a down time, with the up stamped 50 ms later. The looper advances
            // 50 ms after each event, so two taps start about 100 ms apart.
            long down = SystemClock.uptimeMillis();
            map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            map.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A further 500 ms lets delayed work posted for the tap run before the caller checks the
        // result.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
