/*
 * Follows a travel note from the second main tab to the map and back. The location service runs
 * first so a current position exists, and the note's map button starts ShowPointOnMap with that
 * position as latLng. A double tap in the middle of the map picks an address and finishes that
 * screen. The note, stopped in the meantime, is then restarted and shows the picked address.
 */
package com.garnevia.kailitour.map;

import android.content.Intent;
import android.widget.RadioGroup;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.quanzi.TravelNotesPublishActivity;
import com.garnevia.kailitour.service.LocationServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static com.garnevia.kailitour.map.MapSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A place shown on the map, and an address picked there with a double tap. */
@RunWith(RobolectricTestRunner.class)
public class PickPlaceTest {

    @Test
    public void aDoubleTapOnTheShownPlaceGivesTheNoteItsAddress() {
        Robolectric.buildService(LocationServer.class).create().startCommand(0, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.tvYouji).performClick();
        ActivityController<TravelNotesPublishActivity> publish = Robolectric.buildActivity(
                TravelNotesPublishActivity.class, MapSteps.next(main, TravelNotesPublishActivity.class)).setup();

        publish.get().findViewById(R.id.rl_tomap).performClick();
        Intent show = MapSteps.next(publish.get(), ShowPointOnMap.class);
        LatLng here = show.getParcelableExtra("latLng");
        assertEquals(26.572, here.latitude, 1e-9);
        assertEquals(107.990, here.longitude, 1e-9);
        // The publish screen is paused and stopped while the map screen is in front, then
        // restarted and resumed, as it would be on a real return from the map.
        publish.pause().stop();
        ShowPointOnMap point = Robolectric.buildActivity(ShowPointOnMap.class, show).setup().get();
        // The place is shown in the middle of the map; the address is the spot tapped (the stand-in's
        // geocoder writes it "lat,lng").
        MapSteps.tapMiddle((MapView) point.findViewById(R.id.map), true);
        assertTrue(point.isFinishing());

        publish.restart().resume();
        String[] picked = text(publish.get().getWindow().getDecorView(), R.id.tv_adress).split(",");
        // The 1e-4 tolerance lets the tapped point differ slightly from the shown one: 26.572 must
        // come back between 26.5719 and 26.5721.
        assertEquals(here.latitude, Double.parseDouble(picked[0]), 1e-4);
        assertEquals(here.longitude, Double.parseDouble(picked[1]), 1e-4);
    }
}
