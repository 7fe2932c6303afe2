/*
 * Drives the hotel list screen under Robolectric, opening it from the home screen's hotel entry or
 * from a search, then checking its rows, its label filters, the intents it starts and the dates it
 * passes on. Four of the five tests start TestServer and poll with waitFor until the adapters hold
 * the expected items, because the server's replies arrive asynchronously; the bundled test starts
 * no server and reads its counts at once. One test swaps the IO scheduler for a TestScheduler to
 * hold requests back, so tearDown resets RxJavaHooks as well as stopping the server. The private
 * helpers open the list from home, set a DatePicker from a Calendar, and read a row's name or the
 * name on its detail screen.
 */
package com.garnevia.kailitour.liveIn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hotel and inn list from the Home tab, its tabs and its label filters. */
@RunWith(RobolectricTestRunner.class)
public class HotelListActivityTest {

    /**
     * Runs after every test. Resetting the hooks here keeps a TestScheduler installed by one test
     * from holding back the requests of later tests, even when that test fails before its own
     * reset.
     */
    @After
    public void tearDown() {
        TestServer.stop();
        RxJavaHooks.reset();
    }

    /**
     * One long walk through the list. The steps depend on each other's state: the filter narrows
     * the hotel tab, the inn tab is then read, and the dates chosen later must reach both the date
     * label and the detail intent.
     */
    @Test
    public void listsHotelsFiltersThemByLabelsSwitchesToInnsAndChangesDates() throws Exception {
        TestServer.start();
        // The list is not built directly: the home screen's hotel entry is clicked, and the intent
        // that click starts is handed to buildActivity, so the list gets the extras the home
        // screen gives it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_hotel).performClick();
        ActivityController<HotelListActivity> screen = Robolectric.buildActivity(HotelListActivity.class,
                HotelSteps.started(main, HotelListActivity.class)).setup();
        HotelListActivity list = screen.get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler);
        RecyclerView labels = (RecyclerView) list.findViewById(R.id.allSearchLabel);
        // The list rows and the label strip load separately, so the wait needs both the three
        // hotels and a label adapter before the label count can be checked.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 3 && labels.getAdapter() != null);
        assertEquals(7, labels.getAdapter().getItemCount());

        // 价格星级 -> group 星级 -> 舒适型 and 高档型 -> submit
        list.findViewById(R.id.tv_filter2).performClick();
        // The filter is shown in a PopupWindow rather than an activity, so it is fetched from the
        // application shadow as the latest popup.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        // Row 1 of the group list picks the group; rows 1 and 2 of the detail list below then pick
        // two of its values before submitting.
        HotelSteps.row((RecyclerView) filter.getContentView().findViewById(R.id.allBagType), 1).performClick();
        RecyclerView options = (RecyclerView) filter.getContentView().findViewById(R.id.allDetailType);
        HotelSteps.row(options, 1).performClick();
        HotelSteps.row(options, 2).performClick();
        filter.getContentView().findViewById(R.id.tv_submit).performClick();
        // With the two values applied, three hotels narrow to two, and the order of the names is
        // asserted as well.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("贵州文旅嘉途酒店", name(rows, 0));
        assertEquals("维也纳酒店凯里开发区店", name(rows, 1));

        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 holds the inns. Both the count and the first name are awaited, because the hotel
        // list also has three rows and the count alone would pass before the inns arrive.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 3 && "西江千户苗寨观景客栈".equals(name(rows, 0)));

        // New stay dates: in two days, out in four.
        list.findViewById(R.id.timeUpdate).performClick();
        // The date screen is taken as the next activity started by the list; its two pickers are
        // set from one Calendar that is moved forward between them.
        SelectDateForHotelActivity dates = HotelSteps.next(list, SelectDateForHotelActivity.class);
        Calendar in = Calendar.getInstance();
        in.add(Calendar.DAY_OF_MONTH, 2);
        setDay((DatePicker) dates.findViewById(R.id.dp_start), in);
        in.add(Calendar.DAY_OF_MONTH, 2);
        setDay((DatePicker) dates.findViewById(R.id.dp_end), in);
        dates.findViewById(R.id.tv_confirm).performClick();
        assertTrue(dates.isFinishing());
        // The list is paused and resumed, as it would be on coming back from the date screen,
        // before its date label is read.
        screen.pause().resume();
        // The Calendar stands at four days ahead after setting the end date, so going back two
        // days gives the check-in day that the label should show.
        in.add(Calendar.DAY_OF_MONTH, -2);
        assertEquals("住 " + new SimpleDateFormat("MM-dd").format(in.getTime()),
                ((TextView) list.findViewById(R.id.in_time)).getText().toString());

        // Row 0 is the first inn. The detail intent must carry its id and a startTime equal to the
        // check-in day chosen above, computed by the same DateUtils call.
        HotelSteps.row(rows, 0).performClick();
        Intent detail = HotelSteps.started(list, HotelDetailActivity2.class);
        assertEquals(11, detail.getIntExtra("hotelId", 0));
        assertEquals(DateUtils.getDayLongTime(in.get(Calendar.YEAR), in.get(Calendar.MONTH), in.get(Calendar.DAY_OF_MONTH)),
                detail.getLongExtra("startTime", 0));

        // The search button starts the search screen and is also expected to finish the list.
        list.findViewById(R.id.search).performClick();
        HotelSteps.started(list, HotelSearchActivity.class);
        assertTrue(list.isFinishing());
    }

    /** 客栈 chosen before the labels came; then the values of 星级 filter the inns one after another. */
    @Test
    public void aTabChosenBeforeTheLabelsCameThenACategorysValuesFilterInTurn() throws Exception {
        // Fresh TestScheduler used as the IO scheduler: anything subscribed on IO waits until
        // triggerActions is called.
        TestServer.start();
        TestScheduler network = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(io -> network);   // requests wait until triggered
        // The tab is chosen while the list and label requests are still held, so the screen has to
        // handle a tab choice that comes before its labels.
        HotelListActivity list = openFromHome();
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The hooks are reset before triggering, so only the requests already held run on the
        // TestScheduler and any later request uses the normal IO scheduler.
        RxJavaHooks.reset();
        network.triggerActions();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler);
        RecyclerView labels = (RecyclerView) list.findViewById(R.id.allSearchLabel);
        TestServer.waitFor(() -> labels.getAdapter() != null && rows.getAdapter().getItemCount() == 3);

        // Label 2 opens its values in the detail strip; each value clicked afterwards filters the
        // inns again without another submit.
        HotelSteps.row(labels, 2).performClick();   // 星级
        RecyclerView values = (RecyclerView) list.findViewById(R.id.allSearchLabelDetail);
        HotelSteps.row(values, 0).performClick();   // 经济型
        // Picking 经济型 leaves two inns; picking 舒适型 next leaves one, so each value replaces the
        // previous filter rather than adding to it.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2 && "镇远舞阳河畔客栈".equals(name(rows, 0)));
        HotelSteps.row(values, 1).performClick();   // 舒适型
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1 && "西江千户苗寨观景客栈".equals(name(rows, 0)));
    }

    /** With 酒店品牌 the server's first label, a search by brand shows the brands, the searched one chosen. */
    @Test
    public void aSearchByTheFirstLabelShowsItsValuesWithTheSearchedOneChosen() throws Exception {
        // The server's hotels reply is edited before start: remove(3) takes out the fourth label,
        // it is added first, and addAll appends the remaining six, so the array keeps its seven
        // labels with that one at the front.
        TestServer.startWith("hotels", hotels -> {
            JsonArray labels = hotels.getAsJsonArray("labels");
            JsonArray brandFirst = new JsonArray();
            brandFirst.add(labels.remove(3));
            brandFirst.addAll(labels);
            hotels.add("labels", brandFirst);
        });
        HotelListActivity hotels = HotelSteps.hotelList();
        hotels.findViewById(R.id.search).performClick();
        HotelSearchActivity search = HotelSteps.next(hotels, HotelSearchActivity.class);
        RecyclerView brands = (RecyclerView) search.findViewById(R.id.re_all_tab);
        TestServer.waitFor(() -> brands.getAdapter() != null);
        // Clicking row 1 of the brand tab starts a new hotel list, which is taken as the next
        // activity of the search screen.
        HotelSteps.row(brands, 1).performClick();   // 维也纳
        HotelListActivity list = HotelSteps.next(search, HotelListActivity.class);
        RecyclerView values = (RecyclerView) list.findViewById(R.id.allSearchLabelDetail);
        TestServer.waitFor(() -> values.getAdapter() != null && values.getAdapter().getItemCount() == 3);
        // The selected position in the value strip should match the brand clicked in the search,
        // row 1 there as here.
        assertEquals(1, ((DefaultAdapter<?>) values.getAdapter()).getSelectPosition());
    }

    @Test
    public void detailTakesTheSearchedDatesOverDatesStoredEarlier() throws Exception {
        // Dates are stored under dateIn and dateOut in the date preferences before the list opens,
        // so the test can show that the detail does not use them.
        TestServer.start();
        // Dates kept from an earlier pick: in ten days, out in twelve.
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        SharedPreferences.Editor stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("date", Context.MODE_PRIVATE).edit().putString("dateIn", ymd.format(day.getTime()));
        day.add(Calendar.DAY_OF_MONTH, 2);
        stored.putString("dateOut", ymd.format(day.getTime())).commit();

        // This list is opened through HotelSteps.hotelList with 1 and 3; the dates it must pass on
        // are those the assertions below expect.
        HotelListActivity list = HotelSteps.hotelList(1, 3);
        HotelSteps.row((RecyclerView) list.findViewById(R.id.recycler), 0).performClick();
        Intent detail = HotelSteps.started(list, HotelDetailActivity2.class);
        // The Calendar stands at twelve days ahead after the stored check-out; going back eleven
        // gives tomorrow, which must be the startTime rather than the stored ten days ahead.
        day.add(Calendar.DAY_OF_MONTH, -11);
        assertEquals(DateUtils.getDayLongTime(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)),
                detail.getLongExtra("startTime", 0));
        // Two days later, three days from today, is expected under endTiem, the key name as the
        // detail intent uses it, in place of the stored twelve days ahead.
        day.add(Calendar.DAY_OF_MONTH, 2);
        assertEquals(DateUtils.getDayLongTime(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)),
                detail.getLongExtra("endTiem", 0));
    }

    /**
     * Bundled mode: the tabs read hotel.json and roadhouse.json, the labels hotelLabel.json, a hotel's
     * detail hotelDetails{id}.json and an inn's roadDetails{id}.json; there a room's book button dials the hotel.
     */
    @Test
    public void bundledListsAndDetailsReadTheirAssets() throws Exception {
        // Only the isLogin preference is set and no server is started, so the counts below are
        // asserted directly without waiting.
        SharedPreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        HotelListActivity list = openFromHome();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(7, ((RecyclerView) list.findViewById(R.id.allSearchLabel)).getAdapter().getItemCount());
        // Row 1 of the hotel tab opens a detail whose name is read; after switching to tab 1, row
        // 1 of the inn tab is read the same way.
        assertEquals("锦江之星凯里营盘坡店", detailName(list, 1));
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertEquals("镇远舞阳河畔客栈", detailName(list, 1));

        // The inn's detail must show two rooms and one recommended item; the book button on its
        // first room is expected to start a tel: intent with the number shown.
        HotelSteps.row((RecyclerView) list.findViewById(R.id.recycler), 0).performClick();
        HotelDetailActivity2 inn = HotelSteps.next(list, HotelDetailActivity2.class);
        RecyclerView rooms = (RecyclerView) inn.findViewById(R.id.roomRecycler);
        assertEquals(2, rooms.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) inn.findViewById(R.id.rv_recomment)).getAdapter().getItemCount());
        HotelSteps.row(rooms, 0).findViewById(R.id.tv_holder).performClick();
        // Passing null as the class takes the next started intent whatever its target, since a
        // dial intent is not aimed at one of the app's activities.
        assertEquals("tel:0855-3348866", HotelSteps.started(inn, null).getDataString());
    }

    /**
     * Clicks the home screen's hotel entry and returns the activity that click starts, built by
     * HotelSteps.next.
     */
    private static HotelListActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_hotel).performClick();
        return HotelSteps.next(main, HotelListActivity.class);
    }

    /**
     * DatePicker months are zero based like Calendar.MONTH, so the three fields pass across
     * unchanged.
     */
    private static void setDay(DatePicker picker, Calendar day) {
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    /** Opens row i's detail and answers the hotel name it shows. */
    private static String detailName(HotelListActivity list, int i) {
        // The detail is started from the list and read on the same thread, so this returns the
        // name without waiting.
        HotelSteps.row((RecyclerView) list.findViewById(R.id.recycler), i).performClick();
        HotelDetailActivity2 detail = HotelSteps.next(list, HotelDetailActivity2.class);
        return ((TextView) detail.findViewById(R.id.hoteName)).getText().toString();
    }

    /**
     * Reads the name TextView of the row at adapter position i, fetched through HotelSteps.row.
     */
    private static String name(RecyclerView rows, int i) {
        View row = HotelSteps.row(rows, i);
        return ((TextView) row.findViewById(R.id.name)).getText().toString();
    }
}
