/*
 * Checks the home tab of the main screen: the banner, the discount strip and the tabbed list
 * loaded from the test server, each shortcut's target screen, and the coupon pop-up shown after
 * the splash screen for a logged-in user. Screens are started but not built, and each started
 * intent is read and consumed in the order of the clicks, through HomeScreens.
 */
package com.garnevia.kailitour.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.SplashActivity;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.CouponCentreActivity;
import com.garnevia.kailitour.activitys.EntertainActivity;
import com.garnevia.kailitour.activitys.ScenicShushiActivity;
import com.garnevia.kailitour.activitys.SearchActivity;
import com.garnevia.kailitour.activitys.TravelLineActivity;
import com.garnevia.kailitour.activitys.WeatherActivity;
import com.garnevia.kailitour.customtour.CustomTourActivity;
import com.garnevia.kailitour.food.FoodDetailActivity;
import com.garnevia.kailitour.food.FoodMainActivity;
import com.garnevia.kailitour.liveIn.HotelListActivity;
import com.garnevia.kailitour.liveIn.HotelMainActivity;
import com.garnevia.kailitour.map.TSMapActivity;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.moveIn.RentCarActivity;
import com.garnevia.kailitour.moveIn.TouristBus;
import com.garnevia.kailitour.moveIn.TrainActivity;
import com.garnevia.kailitour.moveIn.TransitActivity;
import com.garnevia.kailitour.moveIn.ViewSpotThroughTrinActivity;
import com.garnevia.kailitour.shopIn.NativeProductActivity;
import com.garnevia.kailitour.shopIn.SpecialityDetailActivity;
import com.garnevia.kailitour.ticket.TicketDetailActivity;
import com.garnevia.kailitour.ticket.TravelTicketActivity;
import com.garnevia.kailitour.tourIn.CiceroneActivity;
import com.garnevia.kailitour.tourIn.ComplainActivity;
import com.garnevia.kailitour.tourIn.LineDetailActivity;
import com.garnevia.kailitour.tourIn.TourInfoActivity;
import com.garnevia.kailitour.tourIn.TravelTipsActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.widget.FlyBanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.home.HomeScreens.home;
import static com.garnevia.kailitour.home.HomeScreens.row;
import static com.garnevia.kailitour.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab - banner, discount strip, the four tabbed lists, the shortcut grid, the coupon pop-up. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void tearDown() {
        // Only the server is stopped here, because these tests leave the RxJava hooks unchanged.
        TestServer.stop();
    }

    @Test
    public void homeShowsBannerStripAndTabbedListsFromServer() throws Exception {
        TestServer.start();
        // Clears the static line types so the wait below can only succeed once this run has loaded
        // them again.
        Constants.LineTypes = null;
        MainActivity main = home();
        // The banner's first child is the ViewPager that holds the images, so its adapter shows
        // when the images have loaded.
        ViewPager banner = (ViewPager) ((FlyBanner) main.findViewById(R.id.fb_main_kaili)).getChildAt(0);
        RecyclerView strip = (RecyclerView) main.findViewById(R.id.recycler);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_2);
        // Waits for all home loads together: banner images, ten strip items, ten rows in the
        // tabbed list, and the line types.
        waitFor(() -> banner.getAdapter() != null && strip.getAdapter().getItemCount() == 10
                && list.getAdapter().getItemCount() == 10 && Constants.LineTypes != null);
        assertEquals(2, banner.getAdapter().getCount());                  // qdyappfirst's images
        assertEquals("[跟团游, 自由行, 一日游, 周边游]", java.util.Arrays.toString(Constants.LineTypes));

        // each tab's list (best-selling spots, hot lines, restaurants, specialties) and its rows' detail
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);
        // Expected row counts and detail screens, given in tab order.
        int[] sizes = {10, 4, 9, 10};
        Class<?>[] details = {TicketDetailActivity.class, LineDetailActivity.class, FoodDetailActivity.class,
                SpecialityDetailActivity.class};
        for (int tab = 0; tab < 4; tab++) {
            tabs.getTabAt(tab).select();
            final int size = sizes[tab];
            // Each tab reloads the shared list, so the wait checks that tab's own row count before
            // its first row is tapped.
            waitFor(() -> list.getAdapter().getItemCount() == size);
            row(list, 0).performClick();
            // started() consumes the intent, so each pass reads only its own tab's start.
            assertEquals(details[tab].getName(), started(main).getComponent().getClassName());
        }
        row(strip, 1).performClick();
        assertEquals(TicketDetailActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void everyShortcutOpensItsScreen() throws Exception {
        MainActivity main = home();
        // Pairs each shortcut's view id with the screen its click should start. The pair for
        // tv_tour expects the login screen, because no login is set in this test.
        Object[][] grid = {
                {R.id.tv_travel, TravelTicketActivity.class}, {R.id.tv_eat, FoodMainActivity.class},
                {R.id.textView5, RentCarActivity.class}, {R.id.tv_live, HotelMainActivity.class},
                {R.id.tv_tour, LoginActivity.class}, {R.id.serachll, SearchActivity.class},
                {R.id.rlWeather, WeatherActivity.class}, {R.id.tv_scenicSS, ScenicShushiActivity.class},
                {R.id.tv_main_spot_ticket, TravelTicketActivity.class}, {R.id.tv_main_youji, TravelTipsActivity.class},
                {R.id.tv_main_line, TravelLineActivity.class}, {R.id.tv_main_manyou, CustomTourActivity.class},
                {R.id.tv_main_hotel, HotelListActivity.class}, {R.id.tv_main_minsu, HotelListActivity.class},
                {R.id.tv_main_jipiao, TrainActivity.class}, {R.id.tv_main_dabache, TouristBus.class},
                {R.id.tv_main_huochepiao, ViewSpotThroughTrinActivity.class},
                {R.id.tv_main_gongjiaocha, TransitActivity.class}, {R.id.tv_main_fandian, NativeProductActivity.class},
                {R.id.tv_main_nongjiale, EntertainActivity.class}, {R.id.tv_main_help, ComplainActivity.class},
                {R.id.tv_main_tousu, TourInfoActivity.class}, {R.id.tv_main_yao, CiceroneActivity.class},
                {R.id.tv_main_atm, TSMapActivity.class}};
        for (Object[] shortcut : grid) {
            main.findViewById((Integer) shortcut[0]).performClick();
            Intent intent = started(main);
            assertEquals(((Class<?>) shortcut[1]).getName(), intent.getComponent().getClassName());
            // Resolving the intent through the package manager checks that the target activity is
            // registered, so it would really open.
            assertNotNull(main.getPackageManager().resolveActivity(intent, 0));   // registered: it opens
        }
        main.findViewById(R.id.tv_main_bus).performClick();                // the tour bus's web page
        // This shortcut starts a view action instead of a named screen, so only the action is
        // checked.
        assertEquals(Intent.ACTION_VIEW, started(main).getAction());
        main.findViewById(R.id.rl_main_goto_kaili).performClick();         // listeners with no case
        main.findViewById(R.id.tv_main_park).performClick();
        // Neither of the last two clicks may start anything; reading the shadow directly avoids
        // started(), which would fail on null.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loggedInUserGetsTheCouponPopUpOpeningTheCouponCentre() throws Exception {
        // Sets the login flag before the splash screen runs, so the main screen it leads to shows
        // the coupon pop-up.
        SharedPreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] toMain = new Intent[1];
        // Polls the splash screen's started intents and keeps only one that names a component,
        // because the splash moves to the main screen after a delay.
        waitFor(() -> {
            Intent intent = shadowOf(splash).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                toMain[0] = intent;
            }
            return toMain[0] != null;
        });
        // Builds the main screen from the splash's own intent, so whatever the splash passes on
        // reaches it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain[0]).setup().get();
        Dialog popUp = null;
        // The coupon pop-up is found among the shown dialogs by its ivBg view; if several match,
        // the last one wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.ivBg) != null) {
                popUp = dialog;
            }
        }
        assertNotNull("no coupon pop-up", popUp);
        popUp.findViewById(R.id.ivBg).performClick();
        // Tapping the pop-up's image both closes the dialog and starts the coupon centre.
        assertFalse(popUp.isShowing());
        assertEquals(CouponCentreActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
