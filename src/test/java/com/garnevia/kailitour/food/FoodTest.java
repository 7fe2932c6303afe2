/*
 * Robolectric tests that drive the food screens end to end: restaurant lists filtered by type,
 * order and area, paging, a restaurant's detail and set meals, and a set-meal booking up to the
 * pay screen. Tests that need the server start it through TestServer, which switches the app out
 * of bundled mode. After each test, tearDown stops the server and resets the RxJava hooks. The
 * reset is needed because throttleClock makes a TestScheduler the computation scheduler. The
 * helpers drive the screens: pick works the header pop-ups, names reads the list adapter, and
 * fill, chooseTime and submit work the order form.
 */
package com.garnevia.kailitour.food;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.bean.FoodListBean;
import com.garnevia.kailitour.bean.SelectCouponResult;
import com.garnevia.kailitour.map.ShowPointOnMap;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.order.FillFoodOrderActivity;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.service.LocationServer;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.KailiServer;
import server.Orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.garnevia.kailitour.food.Steps.next;
import static com.garnevia.kailitour.food.Steps.row;
import static org.robolectric.Shadows.shadowOf;

/** Restaurants, a restaurant's set meals, booking a set meal up to the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class FoodTest {

    @After
    public void tearDown() {
        // Stops the server if one was started and sets the app back to bundled data. This runs
        // even after a failed test, so the next test always starts in bundled mode.
        TestServer.stop();
        // Removes the computation-scheduler hook that throttleClock installed. Without this, later
        // tests would keep a clock that only moves when it is advanced by hand.
        RxJavaHooks.reset();
    }

    /** In server mode: home list and its type pop-up, a category tile, then the type/order/area pop-ups and the map. */
    @Test
    public void browseRestaurantsByCategoryOrderAndArea() throws Exception {
        TestServer.start();
        // The location service is created and started before the activity is built, so it is
        // already running when FoodMainActivity sets up.
        Robolectric.buildService(LocationServer.class).create().startCommand(0, 1);
        FoodMainActivity main = Robolectric.buildActivity(FoodMainActivity.class).setup().get();
        // The list and type answers arrive from server threads and only take effect once the main
        // looper runs. That is why this polls with waitFor instead of asserting at once.
        TestServer.waitFor(() -> names(main).size() == 9 && main.foodTypes[0] == 11);
        // businessTypes is private, so it is read by reflection. The type pop-up is only opened
        // after this field is set.
        TestServer.waitFor(() -> ReflectionHelpers.getField(main, "businessTypes") != null);
        assertEquals(6, pick(main, R.id.ll_select_all, 2).getCount());   // the stand-in's types; 西餐
        // Choosing a type reloads the home list. The list must shrink to one restaurant, and the
        // header must show the chosen type.
        TestServer.waitFor(() -> names(main).equals(java.util.Collections.singletonList("金泉湖畔西餐厅")));
        assertEquals("西餐", ((TextView) main.findViewById(R.id.tv_food_type)).getText().toString());
        main.findViewById(R.id.ll_select_order).performClick();
        // This only checks that the order pop-up opens. Nothing is picked from it, so the list is
        // left as it was.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        main.findViewById(R.id.tv_local_special).performClick();
        // The tile started FoodListActivity, and the intent it sent, taken with next(), is used to
        // build that activity.
        FoodListActivity list = Robolectric.buildActivity(FoodListActivity.class, next()).setup().get();
        TestServer.waitFor(() -> names(list).size() == 4);

        pick(list, R.id.ll_select_order, 1);   // 好评优先
        TestServer.waitFor(() -> names(list).get(0).equals("西江苗寨长桌宴"));
        assertEquals("[西江苗寨长桌宴, 亮欢寨酸汤鱼(营盘东路店), 镇远古城酸汤鱼馆, 老凯里酸汤牛肉]", names(list).toString());
        pick(list, R.id.ll_select_filter, 14);   // 麻江县: no 当地特色 there
        // The area and type filters combine. The chosen area has no restaurant of the tile's type,
        // so the list must become empty rather than keep its old rows.
        TestServer.waitFor(() -> names(list).isEmpty());
        // Changing the type keeps the area filter, which is why exactly one row comes back.
        pick(list, R.id.ll_select_all, 5);   // 农家乐, still in 麻江县
        TestServer.waitFor(() -> names(list).equals(java.util.Collections.singletonList("下司古镇清水江农家乐")));
        assertEquals("农家乐", ((TextView) list.findViewById(R.id.tv_food_type)).getText().toString());

        list.findViewById(R.id.rl_tomap).performClick();
        // Only the intent to ShowPointOnMap is checked; the map screen itself is never built.
        assertEquals(ShowPointOnMap.class.getName(), next().getComponent().getClassName());
    }

    /** In server mode: 21 restaurants come 10 at a time on pulling the list's end; a new order starts again at the first 10. */
    @Test
    public void pullingTheEndAddsTheNextPageAndANewOrderStartsAgain() throws Exception {
        // Adds 12 copies of the first restaurant, with ids 901 to 912 and names 分店1 to 分店12, to a
        // temporary copy of the data. With the 9 shipped restaurants that makes 21, which arrive
        // as pages of 10, 10 and 1.
        TestServer.startWith("food", food -> {
            JsonArray all = food.getAsJsonArray("businesses");
            for (int i = 1; i <= 12; i++) {
                // deepCopy is needed here. Without it, addProperty would rewrite the first
                // restaurant itself, and all 12 entries would be the same object.
                JsonObject branch = all.get(0).getAsJsonObject().deepCopy();
                branch.addProperty("businessId", 900 + i);
                branch.addProperty("businessName", "分店" + i);
                all.add(branch);
            }
        });
        // The typeTag extra is an explicit null, unlike the tile's intent, so this list is not
        // limited to one category.
        Intent all = new Intent(RuntimeEnvironment.getApplication(), FoodListActivity.class).putExtra("typeTag", (String) null);
        FoodListActivity list = Robolectric.buildActivity(FoodListActivity.class, all).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_food);
        TestServer.waitFor(() -> names(list).size() == 10);
        row(rows, 10);   // the footer comes into view
        TestServer.waitFor(() -> names(list).size() == 20);
        row(rows, 20);
        TestServer.waitFor(() -> names(list).size() == 21);
        // A set of exactly 21 names proves that no row appeared on two pages, since any overlap
        // would leave fewer distinct names.
        assertEquals(21, new java.util.HashSet<>(names(list)).size());

        pick(list, R.id.ll_select_order, 1);   // 好评优先
        // A new order throws away the loaded pages and asks again from the first page, so the
        // count drops back to 10.
        TestServer.waitFor(() -> names(list).size() == 10);
    }

    /** In the bundled mode: a row opens the restaurant's file; its map point, more meals, a meal's dialog, booking dials. */
    @Test
    public void restaurantAndItsSetMealsFromTheBundledData() throws Exception {
        // There is no TestServer.start here, so the app stays in bundled mode and all data comes
        // from bundled assets.
        FoodMainActivity main = Robolectric.buildActivity(FoodMainActivity.class).setup().get();
        row(main.findViewById(R.id.rv_food), 0).performClick();
        Intent open = next();
        assertEquals(101, open.getIntExtra("businessId", 0));
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, open).setup().get();
        assertEquals("亮欢寨酸汤鱼(营盘东路店)", ((TextView) detail.findViewById(R.id.tv_title_total)).getText().toString());
        detail.findViewById(R.id.rl_address).performClick();
        // The address row passes the coordinates as a LatLng extra. Only the latitude is checked,
        // to within 1e-9.
        assertEquals(26.5705, ((com.baidu.mapapi.model.LatLng) next().getParcelableExtra("latLng")).latitude, 1e-9);
        RecyclerView meals = detail.findViewById(R.id.rl_set_meal);
        assertEquals(1, meals.getAdapter().getItemCount());
        detail.findViewById(R.id.tv_mealmore).performClick();
        // The detail shows one meal at first, and the more button reveals the second.
        assertEquals(2, meals.getAdapter().getItemCount());

        row(meals, 1).performClick();
        DialogFoodDetail dialog = Robolectric.buildActivity(DialogFoodDetail.class, next()).setup().get();
        assertEquals("苗家长桌宴四人餐", ((TextView) dialog.findViewById(R.id.tv_food_name)).getText().toString());
        dialog.findViewById(R.id.tv_food_buy).performClick();
        // The first tap sends a logged-out user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        SharedPreferenceUtil.putBoolean(dialog, "isLogin", true);
        dialog.findViewById(R.id.tv_food_buy).performClick();
        // Once isLogin is stored as true, the same button dials the restaurant, so in bundled mode
        // buying means placing a call.
        assertEquals("tel:0855-8221234", next().getData().toString());
    }

    /** In server mode: from a set meal's dialog, two portions for three, a chosen time and a coupon. */
    @Test
    public void bookSetMealReachesThePayScreen() throws Exception {
        KailiServer server = TestServer.start();
        // The clock is installed before the form is built, so the form's submit throttle runs on
        // this clock.
        TestScheduler clock = throttleClock();
        FillFoodOrderActivity form = signedInForm(server);
        TextView discount = form.findViewById(R.id.tv_discount);
        // the form's own coupon recommendation, asked on opening, answers before the coupon exists
        TestServer.waitFor(() -> discount.getText().toString().equals("暂无优惠券"));
        // The coupon is put straight into the server's list only after the first recommendation
        // has answered empty, so only the next request can see it.
        Orders.Coupon coupon = new Orders.Coupon();
        coupon.code = "KL30";
        coupon.username = Steps.PHONE;
        coupon.type = "CASHCOUPON";
        coupon.money = 30;
        server.orders.coupons.add(coupon);

        // ncv_1 counts portions. Going from one portion to two makes the form ask for a
        // recommended coupon again.
        form.findViewById(R.id.ncv_1).findViewById(R.id.iv_add).performClick();
        TestServer.waitFor(() -> discount.getText().toString().equals("-30")); // asked again for two portions
        // ncv_2 counts diners. The two taps raise it to 3, the value that is later asserted as the
        // order's memo.
        form.findViewById(R.id.ncv_2).findViewById(R.id.iv_add).performClick();
        form.findViewById(R.id.ncv_2).findViewById(R.id.iv_add).performClick();
        // Plays the coupon picker's answer by broadcasting a SelectCouponResult for KL30. The
        // looper is then idled so the receiver runs before submit.
        Intent chosen = new Intent("www.sage5Action.com");
        chosen.putExtra("selectCouponResult", new SelectCouponResult(30, 226, "KL30"));
        form.sendBroadcast(chosen);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        fill(form, "王先生", "13985501234");
        // Tomorrow at 18:30 is never in the past, so the form's time check passes.
        chooseTime(form, 1, 18, 30);
        // Moves the clock 7 s forward, past the 6-second throttle, so the submit tap is not
        // ignored.
        clock.advanceTimeBy(7, TimeUnit.SECONDS);
        form.findViewById(R.id.tv_submit).performClick();

        Intent[] pay = new Intent[1];
        // The one-element array lets the lambda keep the intent it read. next() is polled until
        // the submit's network answer has started the pay screen.
        TestServer.waitFor(() -> (pay[0] = next()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        // Two portions at 128 make 256, and the 30 coupon brings that to 226, which matches the
        // 226 in the coupon result.
        assertEquals(2 * 128 - 30, pay[0].getDoubleExtra("amount", 0), 0.001);
        Orders.Order order = server.orders.orders.get(0);
        assertEquals(Steps.PHONE, order.username);
        assertEquals("亮欢寨酸汤鱼(营盘东路店)", order.fields.get("supplierName"));
        // The diner count is sent in the memo field as text.
        assertEquals("3", order.fields.get("memo"));
    }

    /** The set-meal order's checks, in order: diners, name, phone present and well formed, a time not past. */
    @Test
    public void bookingFormRefusesMissingOrWrongEntries() throws Exception {
        TestScheduler clock = throttleClock();
        // Only the form's local checks are tested, so no server is started and the form is built
        // from the extras alone.
        FillFoodOrderActivity form = Robolectric.buildActivity(FillFoodOrderActivity.class,
                new Intent().putExtra("pid", 4001).putExtra("name", "红酸汤鱼双人套餐").putExtra("onePrice", 128.0)
                        .putExtra("businessName", "亮欢寨酸汤鱼(营盘东路店)")).setup().get();
        com.garnevia.kailitour.widget.NumberControllerView diners = form.findViewById(R.id.ncv_2);
        // Setting diners to 0 hits the first check. Each later step fixes the previous fault, so
        // the next check in order is reached.
        diners.setText(0);
        assertEquals("请选择用餐人数！", submit(form, clock));
        diners.setText(2);
        assertEquals("称呼不能为空！", submit(form, clock));
        fill(form, "王先生", "");
        assertEquals("请填写电话号码！", submit(form, clock));
        // Seven digits count as a phone number that is present but not well formed.
        fill(form, "王先生", "1398550");
        assertEquals("电话号码格式错误！", submit(form, clock));
        // A landline number with an area code passes the phone check, so the next failure must
        // come from the time.
        fill(form, "王先生", "0855-8221234");
        // Yesterday at noon is in the past whatever time the test runs.
        chooseTime(form, -1, 12, 0);
        assertEquals("用餐时间已过，请重新选择", submit(form, clock));
    }

    // ---- helpers ----

    /** Signed in, from the restaurant's first set meal: the detail's row and its booking button. */
    private static FillFoodOrderActivity signedInForm(KailiServer server) throws Exception {
        // Registers the member at the server and stores the login flags, so the booking form is
        // reached as a logged-in member.
        TestServer.logIn(Steps.PHONE, "阿妹");
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class,
                new Intent().putExtra("businessId", 101)).setup().get();
        RecyclerView meals = detail.findViewById(R.id.rl_set_meal);
        // Waits until the adapter exists and holds the single set meal that the detail shows
        // before the more button is tapped.
        TestServer.waitFor(() -> meals.getAdapter() != null && meals.getAdapter().getItemCount() == 1);
        row(meals, 0).findViewById(R.id.tv_food_reverse_now).performClick();
        return Robolectric.buildActivity(FillFoodOrderActivity.class, next()).setup().get();
    }

    /** Lets a test move the clock of the submit button's 6-second throttle. */
    private static TestScheduler throttleClock() {
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now gets this TestScheduler, whose time
        // moves only through advanceTimeBy. tearDown removes the hook.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        return clock;
    }

    private static String submit(Activity form, TestScheduler clock) {
        // Each submit first advances 7 s so the previous tap's 6-second throttle has run out.
        // Otherwise a repeated submit would be swallowed.
        clock.advanceTimeBy(7, TimeUnit.SECONDS);
        form.findViewById(R.id.tv_submit).performClick();
        // This returns the latest toast shown, so a submit that shows no toast returns the
        // previous step's text.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void fill(Activity form, String name, String phone) {
        ((TextView) form.findViewById(R.id.et_people_name)).setText(name);
        ((TextView) form.findViewById(R.id.et_phone)).setText(phone);
    }

    /** Picks a day (days from today) in the date dialog, then the hour and minute in the time dialog that follows. */
    private static void chooseTime(Activity form, int days, int hour, int minute) {
        form.findViewById(R.id.rl_date).performClick();
        // Idling the looper lets the date dialog fragment be added, so findFragmentByTag can find
        // it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DatePickerDialog date = (DatePickerDialog) form.getFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        date.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // onDayOfMonthSelected only sets the day, while notifyOnDateListener fires the form's
        // listener, which leads to the time dialog.
        date.notifyOnDateListener();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) form.getFragmentManager().findFragmentByTag("TimePickerDialog");
        // Calls the time listener directly with 0 seconds, bypassing the dialog's own controls.
        time.getOnTimeSetListener().onTimeSet(time, hour, minute, 0);
    }

    /** Chooses item position of a header's pop-up, which the first tap on the header shows; returns its list. */
    private static ListView pick(Activity screen, int header, int position) {
        screen.findViewById(header).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ListView items = pop.getContentView().findViewById(R.id.lv_address);
        // A null view and an id of 0 are enough here, because the list's item listener only needs
        // the position.
        items.performItemClick(null, position, 0);
        return items;
    }

    private static List<String> names(Activity screen) {
        List<String> names = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.rv_food);
        List<?> data = ((DefaultAdapter<?>) list.getAdapter()).getData();
        // A null data list, as seen before any answer arrives, counts as no names. This lets
        // waitFor conditions evaluate instead of throwing.
        for (Object b : data == null ? new ArrayList<>() : data) {
            names.add(((FoodListBean.DatasBean.BusinessesBean) b).getBusinessName());
        }
        return names;
    }
}
