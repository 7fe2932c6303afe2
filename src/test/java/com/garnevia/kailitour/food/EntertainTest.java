/*
 * Drives the entertainment screens under Robolectric and builds each following screen from the
 * intent the previous one started, as the system would. Tests run either against the local test
 * server, started with TestServer.start, or against the app's bundled data when no server is
 * started. Server-mode steps wait on list contents, because those rows arrive only after setup.
 * The order test routes RxJava's computation scheduler to a TestScheduler so the submit throttle
 * can be stepped. tearDown stops the server and resets the RxJava hooks so no test inherits
 * another's server or clock.
 */
package com.garnevia.kailitour.food;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.EntertainActivity;
import com.garnevia.kailitour.activitys.EntertainDetailActivity;
import com.garnevia.kailitour.activitys.EntertainFillOrderActivity;
import com.garnevia.kailitour.activitys.EntertainListActivity;
import com.garnevia.kailitour.bean.DisportListResponse;
import com.garnevia.kailitour.map.ShowPointOnMap;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.service.LocationServer;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.KailiServer;
import server.Orders;

import static com.garnevia.kailitour.food.Steps.next;
import static com.garnevia.kailitour.food.Steps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Entertainment venues, a venue's menus, an entertainment order up to the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class EntertainTest {

    @After
    public void tearDown() {
        // Runs after every test, including those that never started the server, so the server from
        // one test cannot answer the next.
        TestServer.stop();
        // Undoes the computation-scheduler hook that the order test installs; without it, later
        // tests would throttle on a clock that nobody advances.
        RxJavaHooks.reset();
    }

    /** In server mode: recommendations by keyword, an icon's list, then its type and distance pop-ups. */
    @Test
    public void browseVenuesByKeywordTypeAndDistance() throws Exception {
        TestServer.start();
        // Creates and starts the location service (flags 0, start id 1) before the screen is
        // built, so the service is already running when the home screen first loads.
        Robolectric.buildService(LocationServer.class).create().startCommand(0, 1);
        EntertainActivity home = Robolectric.buildActivity(EntertainActivity.class).setup().get();
        // In server mode the recommendations arrive after setup, so the assertion below waits
        // until the list holds its three rows rather than reading an empty adapter.
        TestServer.waitFor(() -> names(home, R.id.rv_travel_lines_like).size() == 3);
        assertEquals("[星聚会KTV(万达店), 清水江畔音乐酒吧, 《美丽西江》民族歌舞表演]", names(home, R.id.rv_travel_lines_like).toString());
        EditText search = home.findViewById(R.id.et_search_line);
        search.setText("凯里");
        // Sends the keyboard's search action, as pressing search on the keyboard would; the wait
        // below then sees the keyword's results replace the third row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> names(home, R.id.rv_travel_lines_like).contains("凯里民族风情大剧院"));
        assertEquals("[星聚会KTV(万达店), 清水江畔音乐酒吧, 凯里民族风情大剧院]", names(home, R.id.rv_travel_lines_like).toString());

        home.findViewById(R.id.tv_icon1).performClick();
        // next() takes the intent the icon tap started, and building the list screen from it
        // carries the icon's extras the way a real launch would.
        EntertainListActivity list = Robolectric.buildActivity(EntertainListActivity.class, next()).setup().get();
        TestServer.waitFor(() -> names(list, R.id.recycler).size() == 3);
        assertEquals("[星聚会KTV(万达店), 纯K量贩KTV(国贸店), 麦乐迪KTV(韶山南路店)]", names(list, R.id.recycler).toString());
        pick(list, R.id.ll_1_type, 2);   // 民族歌舞
        // Each pop-up choice reloads from the server: the type choice leaves two venues, and the
        // distance choice then narrows them to one, so the filters combine rather than replace
        // each other.
        TestServer.waitFor(() -> names(list, R.id.recycler).size() == 2);
        pick(list, R.id.ll_2_distance, 1);   // 3km
        TestServer.waitFor(() -> names(list, R.id.recycler).size() == 1);
        assertEquals("凯里民族风情大剧院", names(list, R.id.recycler).get(0));
        assertEquals("民族歌舞", ((TextView) list.findViewById(R.id.tv_1_type)).getText().toString());
    }

    /** In the bundled mode: the recommendations, an icon's slice of the list, a venue, and booking dials. */
    @Test
    public void venuesFromTheBundledData() throws Exception {
        EntertainActivity home = Robolectric.buildActivity(EntertainActivity.class).setup().get();
        // With no server, the bundled data is posted to the main looper; idling it runs those
        // posts so the list is filled before the assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("[星聚会KTV(万达店), 麦乐迪KTV(韶山南路店), 清水江畔音乐酒吧]", names(home, R.id.rv_travel_lines_like).toString());
        home.findViewById(R.id.tv_icon8).performClick();
        EntertainListActivity list = Robolectric.buildActivity(EntertainListActivity.class, next()).setup().get();
        assertEquals("[金泉湖儿童乐园, 凯里欢乐谷游乐园]", names(list, R.id.recycler).toString());

        // The row at adapter position 1 is the second venue of the icon's slice, and its click
        // starts the detail screen that next() returns.
        row(list.findViewById(R.id.recycler), 1).performClick();
        EntertainDetailActivity detail = Robolectric.buildActivity(EntertainDetailActivity.class, next()).setup().get();
        assertEquals("凯里欢乐谷游乐园", ((TextView) detail.findViewById(R.id.hoteName)).getText().toString());
        // Marks the user as logged in through shared preferences so the booking button skips the
        // login screen; in bundled mode that button then dials the venue instead of opening the
        // order form.
        SharedPreferenceUtil.putBoolean(detail, "isLogin", true);
        row(detail.findViewById(R.id.roomRecycler), 1).findViewById(R.id.tv_holder).performClick();
        assertEquals("tel:0855-8250016", next().getData().toString());
    }

    /** In server mode: a venue from its list, its menus, the map point, and a menu's booking (login first). */
    @Test
    public void venueDetailStartsBooking() throws Exception {
        KailiServer server = TestServer.start();
        // Opens the detail screen through the list, the same way a row tap does, and waits until
        // the server has filled it in.
        EntertainDetailActivity detail = detail();
        assertEquals("￥158.0起", ((TextView) detail.findViewById(R.id.hotelStartPrice)).getText().toString());
        detail.findViewById(R.id.hotelNagivation).performClick();
        Intent map = next();
        assertEquals(ShowPointOnMap.class.getName(), map.getComponent().getClassName());
        // Compares only the latitude, within 1e-9, of the point the navigation button hands to the
        // map screen.
        assertEquals(26.641, ((com.baidu.mapapi.model.LatLng) map.getParcelableExtra("latLng")).latitude, 1e-9);

        RecyclerView menus = detail.findViewById(R.id.roomRecycler);
        row(menus, 1).findViewById(R.id.tv_holder).performClick();
        // The first tap is made while logged out, so the app starts the login screen; each next()
        // takes one started intent, so the following check sees only later starts.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        TestServer.logIn(Steps.PHONE, "阿妹");
        // The same menu row is tapped again after logging in through the test server, and this
        // time it starts the order form with that menu attached.
        row(menus, 1).findViewById(R.id.tv_holder).performClick();
        Intent form = next();
        assertEquals(EntertainFillOrderActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("温泉+自助晚餐", ((com.garnevia.kailitour.bean.DisportDetailResultBean.DatasBean.BusinessDetailBean
                .MenuListBean) form.getSerializableExtra("menuListBean")).getMenuName());
    }

    /** In server mode: a Saturday's price for two, the contact checks, then the order and the pay screen. */
    @Test
    public void entertainmentOrderReachesThePayScreen() throws Exception {
        KailiServer server = TestServer.start();
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now gets this one test clock, so time only
        // moves when submit() advances it.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        TestServer.logIn(Steps.PHONE, "阿妹");
        row(detail().findViewById(R.id.roomRecycler), 0).findViewById(R.id.tv_holder).performClick();
        EntertainFillOrderActivity form = Robolectric.buildActivity(EntertainFillOrderActivity.class, next()).setup().get();

        Calendar saturday = Calendar.getInstance();
        // Moves to the Saturday of the following week: SATURDAY (7) minus today's day of week,
        // plus 7. On a Wednesday (4) that is 7 − 4 + 7 = 10 days ahead; on a Saturday it is 7
        // days, and on a Sunday (1) it is 13, so the date is always 7 to 13 days away.
        saturday.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - saturday.get(Calendar.DAY_OF_WEEK) + 7);
        form.findViewById(R.id.rl_select_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(saturday.get(Calendar.YEAR), saturday.get(Calendar.MONTH), saturday.get(Calendar.DAY_OF_MONTH));
        // Confirming the dialog sets the date on the form, which asks the server for that day's
        // price; the wait holds until the Saturday price is shown.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> ((TextView) form.findViewById(R.id.tv_price_per)).getText().toString().equals("¥198.0"));
        // One tap on the adult counter's plus; the pay amount below expects two adults at the
        // per-person price.
        form.findViewById(R.id.ncv_adult).findViewById(R.id.iv_add).performClick();

        // The contact name is checked first, so with both fields empty the toast concerns only the
        // name.
        assertEquals("联系人姓名不能为空", submit(form, clock));
        ((TextView) form.findViewById(R.id.et_contact_name)).setText("李女士");
        ((TextView) form.findViewById(R.id.et_phone_number)).setText("0855-8221234");
        // A landline-style number is refused here, so this form accepts only the mobile form that
        // follows.
        assertEquals("请输入正确的电话号码", submit(form, clock));
        ((TextView) form.findViewById(R.id.et_phone_number)).setText("13985501234");
        // A valid submit shows no error toast; the order request goes to the server, and success
        // shows up as the pay screen starting.
        submit(form, clock);
        Intent[] pay = new Intent[1];
        // A one-element array lets the lambda store the intent it finds. Each next() consumes an
        // intent, so the intent is kept on the first poll that returns one.
        TestServer.waitFor(() -> (pay[0] = next()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        // 198 per person times two adults gives an amount of 396.
        assertEquals(2 * 198, pay[0].getDoubleExtra("amount", 0), 0.001);
        Orders.Order order = server.orders.orders.get(0);
        assertEquals("娱乐", order.fields.get("title"));
        // The server must have stored the chosen Saturday, formatted as year-month-day in the
        // default time zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(saturday.getTime()), order.fields.get("date"));
    }

    // ---- helpers ----

    /** 剑河温泉城, opened from the 温泉 list as its row does. */
    private static EntertainDetailActivity detail() throws Exception {
        // Starts the list screen directly with typeId "4" in the intent, in place of a tap on an
        // icon.
        EntertainListActivity list = Robolectric.buildActivity(EntertainListActivity.class,
                new Intent().putExtra("typeId", "4")).setup().get();
        TestServer.waitFor(() -> names(list, R.id.recycler).size() == 2);
        row(list.findViewById(R.id.recycler), 1).performClick();
        EntertainDetailActivity detail = Robolectric.buildActivity(EntertainDetailActivity.class, next()).setup().get();
        // The detail fills asynchronously, so the helper returns only once the expected venue name
        // is shown, and callers can read prices and menus at once.
        TestServer.waitFor(() -> ((TextView) detail.findViewById(R.id.hoteName)).getText().toString().equals("剑河温泉城"));
        return detail;
    }

    private static String submit(Activity form, TestScheduler clock) {
        // Advances the test clock by 7 seconds before every click, so the submit button's throttle
        // has always expired and each call's click is handled, not dropped.
        clock.advanceTimeBy(7, TimeUnit.SECONDS);
        form.findViewById(R.id.tv_commit).performClick();
        // Returns the latest toast, which is an earlier toast if this click shows none, so callers
        // compare it only where a check is expected to fail.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Chooses the item at position in a header's pop-up. */
    private static void pick(Activity screen, int header, int position) {
        // The first tap on a header opens its pop-up, and the latest pop-up window is taken to be
        // that one.
        screen.findViewById(header).performClick();
        RecyclerView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_pop_sort);
        // Taps the row at that position in the pop-up's list, which applies the choice and reloads
        // the screen's list.
        row(items, position).performClick();
    }

    private static List<String> names(Activity screen, int listId) {
        List<String> names = new ArrayList<>();
        RecyclerView list = screen.findViewById(listId);
        // A missing list or missing data gives an empty list of names, so waits can poll before
        // anything is loaded; every item is cast to the venue bean and read by site name.
        List<?> data = list == null ? null : ((DefaultAdapter<?>) list.getAdapter()).getData();
        for (Object b : data == null ? new ArrayList<>() : data) {
            names.add(((DisportListResponse.DatasBean.BusinessesBean) b).getSiteName());
        }
        return names;
    }
}
