/*
 * Robolectric tests of car rental, from the pick-up screen through the car list and a car's detail
 * form to the pay screen and a car order's detail. Each next screen is built by open() from the
 * intent the previous one started, so extras such as the store id and order id pass along as in
 * the app. Server tests start TestServer, or startWith to edit its car data first, and use waitFor
 * for every asynchronous load. The others run without a server. chooseStore, pickDate, popup and
 * tap drive the store pop-up, date picker, filter pop-ups and list rows, idling the main looper so
 * queued UI work finishes first.
 */
package com.garnevia.kailitour.transport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.CarOrderDetailActivity;
import com.garnevia.kailitour.activitys.ReservationClauseActivity;
import com.garnevia.kailitour.activitys.ZuCheDetailActivity;
import com.garnevia.kailitour.activitys.ZuCheListActivity;
import com.garnevia.kailitour.bean.ZcListBean;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.moveIn.ViewSpotThroughTrinActivity;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.strategies.Screens;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

import server.KailiServer;
import server.Orders;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rent a car, from the pick-up screen to the pay screen, and the checks on the way. */
@RunWith(RobolectricTestRunner.class)
public class CarRentalTest {

    /**
     * Runs after every test, whether or not it started a server.
     */
    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void rentsACarFromPickUpToThePayScreen() throws Exception {
        // The returned server is kept so that the order it records can be inspected after payment.
        KailiServer server = TestServer.start();
        // The pick-up screen is built directly with setup(), which runs its lifecycle up to
        // resumed.
        ViewSpotThroughTrinActivity pickUp = Robolectric.buildActivity(ViewSpotThroughTrinActivity.class).setup().get();
        // Logging in first means that tapping a car later opens its detail; logged out, the same
        // tap starts LoginActivity, as the order-form test shows.
        TestServer.logIn("13985512345", "kaili");
        chooseStore(pickUp, 0);
        // Only the return day is set; with the pick-up day left as it is, the rental comes to the
        // 3天 and the 128 × 3 checked further on.
        pickDate(pickUp, R.id.rl_end_time, 3);
        pickUp.findViewById(R.id.btn_get_plan).performClick();

        ZuCheListActivity list = open(pickUp, ZuCheListActivity.class);
        RecyclerView cars = (RecyclerView) list.findViewById(R.id.rv);
        // The footer is always one row, so a count above 1 means at least one car has arrived.
        TestServer.waitFor(() -> cars.getAdapter().getItemCount() > 1);
        assertEquals(5 + 1, cars.getAdapter().getItemCount()); // the first store's five cars and the footer

        // brand 大众 (the first brand) in the band 150元以下 (the second price): only this store's 朗逸
        // (the brand pop-up lists the brands as loaded when it is first opened: wait for them)
        TestServer.waitFor(() -> !ReflectionHelpers.<List<?>>getField(list, "brandBean").isEmpty());
        // The price pop-up also carries the brand list, so both choices are made in the same
        // content view.
        list.findViewById(R.id.ll_select_price).performClick();
        View filters = popup().getContentView();
        tap((RecyclerView) filters.findViewById(R.id.selsct_recyclerViewForPrice), 1);
        tap((RecyclerView) filters.findViewById(R.id.selsct_recyclerView), 0);
        // One matching car plus the footer gives 1 + 1.
        TestServer.waitFor(() -> cars.getAdapter().getItemCount() == 1 + 1);
        tap(cars, 0);

        ZuCheDetailActivity detail = open(list, ZuCheDetailActivity.class);
        TextView days = (TextView) detail.findViewById(R.id.tv_days);
        // The days field is filled asynchronously; an empty text means the detail has not loaded
        // yet.
        TestServer.waitFor(() -> days.getText().length() > 0);
        assertEquals("大众朗逸", text(detail, R.id.tv_car_name));
        assertEquals("3天", days.getText().toString());
        detail.findViewById(R.id.tv_term).performClick();
        WebView terms = (WebView) open(detail, ReservationClauseActivity.class).findViewById(R.id.web);
        // The terms arrive as HTML passed to loadDataWithBaseURL, so the test waits for the shadow
        // to record that call.
        TestServer.waitFor(() -> shadowOf(terms).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(terms).getLastLoadDataWithBaseURL().data.startsWith("<p>预订条款"));
        // Ticking the terms box is required; without it, submitting gives only the not-agreed
        // toast, as the order-form test checks.
        detail.findViewById(R.id.cb).performClick();
        ((TextView) detail.findViewById(R.id.et_name)).setText("吴晓梅");
        ((TextView) detail.findViewById(R.id.et_code)).setText("522601199003121232");
        ((TextView) detail.findViewById(R.id.et_phone)).setText("13985512345");
        detail.findViewById(R.id.tv_zhifu).performClick();
        // peekNextStartedActivity leaves the intent queued, so open() can still consume it in the
        // next step.
        TestServer.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);

        PayActivity pay = open(detail, PayActivity.class);
        // The amount extra is a double: 128 per day × 3 days = 384, compared with a tolerance of
        // 0.001.
        assertEquals(128 * 3, pay.getIntent().getDoubleExtra("amount", 0), 0.001); // day price x 3 days
        // The server's first recorded order is the one just placed, and its username is the number
        // used to log in.
        Orders.Order order = server.orders.orders.get(0);
        assertEquals("租车", order.productCategory);
        assertEquals("13985512345", order.username);

        // the order list opens a car order's detail this way
        CarOrderDetailActivity.openMe(pay, String.valueOf(pay.getIntent().getIntExtra("id", -1)));
        // openMe starts the order detail from the pay screen with the order id extra (-1 if it is
        // absent), and open() builds that started screen.
        CarOrderDetailActivity orderDetail = open(pay, CarOrderDetailActivity.class);
        TextView total = (TextView) orderDetail.findViewById(R.id.tv_true_price);
        TestServer.waitFor(() -> total.getText().length() > 0);
        // The same 384 as the pay amount, shown with the currency sign and two decimals.
        assertEquals("￥384.00", total.getText().toString());
        assertEquals("吴晓梅", text(orderDetail, R.id.tv_driver_name));
        assertEquals("凯里市开发区凯里南站停车场", text(orderDetail, R.id.tv_car_address));
    }

    /** A store with 13 cars: 10, then 3 more on pulling the list's end; a car type chosen then lists only its cars. */
    @Test
    public void aTypeChosenAfterTheSecondPageListsOnlyThatType() throws Exception {
        // The server's car data is edited before it starts: eight deep copies of the first car
        // with ids 8101 to 8108. The first store's five cars thus become the 13 that this test
        // pages through.
        TestServer.startWith("cars", data -> {
            JsonArray all = data.getAsJsonArray("cars");
            for (int i = 1; i <= 8; i++) {   // more 大众朗逸 (经济型) at the first store
                JsonObject car = all.get(0).getAsJsonObject().deepCopy();
                car.addProperty("id", 8100 + i);
                all.add(car);
            }
        });
        // The list is opened directly for store 1, with no pick-up screen.
        ZuCheListActivity list = carList("凯里南站", 1);
        RecyclerView cars = (RecyclerView) list.findViewById(R.id.rv);
        // The first page holds 10 cars, plus the footer.
        TestServer.waitFor(() -> cars.getAdapter().getItemCount() == 10 + 1);
        // Position 10 is the footer; binding it loads the remaining three.
        Screens.row(cars, 10);   // the footer comes into view: the next page
        TestServer.waitFor(() -> cars.getAdapter().getItemCount() == 13 + 1);

        // The type pop-up must not be opened until the types have loaded, so the test waits for
        // the typeBean field to be non-empty.
        TestServer.waitFor(() -> !ReflectionHelpers.<List<?>>getField(list, "typeBean").isEmpty());
        list.findViewById(R.id.ll_select_zonghe).performClick();
        tap((RecyclerView) popup().getContentView().findViewById(R.id.selsct_recyclerView), 3);   // 商务车
        // Only one car plus the footer remains, although 13 were listed over two pages, so
        // choosing the type replaces both pages.
        TestServer.waitFor(() -> cars.getAdapter().getItemCount() == 1 + 1);
        assertEquals("别克GL8", ((ZcListBean.DatasBean.ZcCarListBean) ((DefaultAdapter<?>) cars.getAdapter()).getData().get(0)).getName());
    }

    @Test
    public void pickUpNeedsAStoreAndAReturnAfterThePickUp() throws Exception {
        // No server is started here, and no login is set.
        ViewSpotThroughTrinActivity pickUp = Robolectric.buildActivity(ViewSpotThroughTrinActivity.class).setup().get();
        pickUp.findViewById(R.id.btn_get_plan).performClick();
        // The store is checked first: with none chosen, submitting only toasts.
        assertEquals("请选择取车地点", ShadowToast.getTextOfLatestToast());

        chooseStore(pickUp, 1);
        // The pick-up day three days ahead falls after the return day, so the next submit is
        // refused.
        pickDate(pickUp, R.id.rl_start_time, 3); // after the return day (tomorrow)
        pickUp.findViewById(R.id.btn_get_plan).performClick();
        assertEquals("请重新选择还车时间", ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity.
        assertNull(shadowOf(pickUp).getNextStartedActivity());

        // A return five days ahead puts the return after the pick-up, so the plan goes through.
        pickDate(pickUp, R.id.rl_end_time, 5);
        pickUp.findViewById(R.id.btn_get_plan).performClick();
        ZuCheListActivity list = open(pickUp, ZuCheListActivity.class);
        // The list's address line comes from the store chosen at index 1.
        assertEquals("凯里市北京东路12号", text(list, R.id.tv_addr_qu));
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount()); // ZcList.json
    }

    @Test
    public void carAndOrderFormChecksLoginTermsDriverIdAndPhone() {
        // Shared preferences are written through the application context, the same store the
        // screens use.
        Application app = RuntimeEnvironment.getApplication();
        ZuCheListActivity list = carList("凯里市北京东路12号", 2);
        RecyclerView cars = (RecyclerView) list.findViewById(R.id.rv);
        tap(cars, 0);
        // Logged out, tapping a car starts LoginActivity instead of the car's detail.
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // After isLogin is set, the same tap opens the car's detail.
        SharedPreferenceUtil.putBoolean(app, "isLogin", true);
        tap(cars, 0);

        ZuCheDetailActivity detail = open(list, ZuCheDetailActivity.class);
        // The form reports one problem per submit in a fixed order: terms, driver name, ID number
        // empty, ID number invalid, phone empty, phone invalid. Fixing each one in turn brings up
        // the next message.
        submit(detail, "您没有同意预订条款，不能预订");
        detail.findViewById(R.id.cb).performClick();
        submit(detail, "驾驶员姓名不能为空");
        ((TextView) detail.findViewById(R.id.et_name)).setText("吴晓梅");
        submit(detail, "身份证号不能为空");
        ((TextView) detail.findViewById(R.id.et_code)).setText("522601199003121233"); // wrong check digit
        submit(detail, "请填写正确的身份证号");
        ((TextView) detail.findViewById(R.id.et_code)).setText("522601199003121232");
        submit(detail, "手机号不能为空");
        ((TextView) detail.findViewById(R.id.et_phone)).setText("1398551234");
        // A ten-digit phone number counts as invalid.
        submit(detail, "请填写正确的手机号");
    }

    /** The car list as the pick-up screen opens it for store id, with its stored pick-up and return days. */
    private static ZuCheListActivity carList(String address, int id) {
        // The pick-up and return times are put into shared preferences under zcDateIn and
        // zcDateOut, with the address and store id as intent extras, before the list is built.
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.putString(app, "zcDateIn", "2026-12-20 10:00");
        SharedPreferenceUtil.putString(app, "zcDateOut", "2026-12-22 10:00");
        Intent fromPickUp = new Intent(app, ZuCheListActivity.class).putExtra("address", address).putExtra("id", id);
        return Robolectric.buildActivity(ZuCheListActivity.class, fromPickUp).setup().get();
    }

    private static void submit(Activity detail, String toast) {
        detail.findViewById(R.id.tv_zhifu).performClick();
        // getTextOfLatestToast reads the most recent toast, so each call checks the message from
        // this click.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity also removes the started intent from the queue, so each call sees
        // only what this click started.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Opens the store pop-up and picks row i. */
    private static void chooseStore(Activity pickUp, int i) throws Exception {
        // in server mode the stores come later (the banner's answer may close the shared loading dialog before)
        TestServer.waitFor(() -> ReflectionHelpers.getField(pickUp, "adressList") != null);
        // Clicking the address row opens the store pop-up, whose ListView is read from the latest
        // popup window.
        pickUp.findViewById(R.id.ll_get_address).performClick();
        ListView stores = (ListView) popup().getContentView().findViewById(R.id.lv_address);
        // performItemClick needs a row view, so one is taken from the adapter's getView for the
        // same position; the id passed is 0.
        stores.performItemClick(stores.getAdapter().getView(i, null, stores), i, 0);
    }

    /** Opens the date picker of the pick-up or return row and picks the day daysAhead from today. */
    private static void pickDate(Activity pickUp, int row, int daysAhead) {
        pickUp.findViewById(row).performClick();
        // Idling lets the date picker's dialog fragment be shown, so it can be found by tag.
        shadowOf(getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) pickUp.getFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so any day offset gives a valid day.
        day.add(Calendar.DATE, daysAhead);
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Selecting a day is not enough; pressing OK is what delivers the chosen date to the
        // screen, and idling then runs the resulting updates.
        picker.getView().findViewById(R.id.mdtp_ok).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static PopupWindow popup() {
        // Idling first lets a queued popup show, so the latest popup window is the one just
        // opened.
        shadowOf(getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps row i of a list the way a finger does. */
    private static void tap(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Measuring at 1080 wide and at most 1920 high, then laying out, creates view holders for
        // the rows that fit. findViewHolderForAdapterPosition returns null for rows that do not
        // fit, so i must be on the first screenful.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        // Idling runs whatever the click queued, such as a started screen or a reload.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // The view with this id must be a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each screen can be opened from it only
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building with the started intent gives the new screen the same extras the app passed.
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
