/*
 * Robolectric test that the start screen launches the location service, and that the position
 * given in the kailitour.location system property reaches LocationUtils and orders the tourist
 * map's list. tearDown clears the property and zeroes BaiduLocationUtil, so later tests start
 * without a position.
 */
package com.garnevia.kailitour.map;

import android.content.Intent;

import com.garnevia.kailitour.SplashActivity;
import com.garnevia.kailitour.service.LocationServer;
import com.garnevia.kailitour.utils.LocationUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.garnevia.kailitour.map.MapSteps.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The location service the start screen runs keeps the device's place for the other screens. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @After
    public void tearDown() {
        System.clearProperty("kailitour.location");
        BaiduLocationUtil.getInstance().setLat(0);
        BaiduLocationUtil.getInstance().setLon(0);
        BaiduLocationUtil.getInstance().setLatlng(null);
    }

    @Test
    public void theStartScreenStartsTheLocationAndTheMapListsNearestFirstFromThere() {
        // The device stands in Xijiang, 30 km east of Kaili.
        System.setProperty("kailitour.location", "26.4970,108.1750,雷山县,贵州省黔东南苗族侗族自治州雷山县西江镇");
        // Setting up SplashActivity only records the service start; the test takes that intent and
        // runs the service itself.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationServer.class.getName(), service.getComponent().getClassName());
        // After this start command, LocationUtils holds the latitude, longitude and address
        // written in the property.
        Robolectric.buildService(LocationServer.class, service).create().startCommand(0, 1);
        assertEquals(26.4970, LocationUtils.getInstance().getLat(), 1e-9);
        assertEquals(108.1750, LocationUtils.getInstance().getLon(), 1e-9);
        assertEquals("贵州省黔东南苗族侗族自治州雷山县西江镇", LocationUtils.getInstance().getLatlng().getAddrStr());

        // Distances are measured from the property's point, so the spot at Xijiang comes first at
        // 59m, ahead of 郎德上寨 at 11公里.
        assertEquals(asList("西江千户苗寨 59m", "郎德上寨 11公里"), rows(MapSteps.openMap()).subList(0, 2));
    }
}
