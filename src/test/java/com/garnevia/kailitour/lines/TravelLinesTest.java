/*
 * Robolectric tests for travel lines: the lines home's hot list, one type's list re-sorted from a
 * tab pop-up, the bundled nearby slice, a line's detail with its day prices and login gate,
 * booking with travellers up to the pay screen, and the form checks. detail waits for a line's day
 * prices to load, orderForm logs in on that page and taps 预订 to reach the fill-order form, and
 * traveller sends each traveller row through AddPassengerActivity and hands its result back to the
 * form. Expected prices depend on the weekday, and weekend() chooses between 640 and 580.
 */
package com.garnevia.kailitour.lines;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.AddPassengerActivity;
import com.garnevia.kailitour.activitys.TravelLineActivity;
import com.garnevia.kailitour.activitys.TravelLineListActivity;
import com.garnevia.kailitour.bean.HotLineResponse;
import com.garnevia.kailitour.bean.LineDetailResponse;
import com.garnevia.kailitour.bean.LinesListBean;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.tourIn.LineDetailActivity;
import com.garnevia.kailitour.tourIn.LinesFillOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.KailiServer;
import server.Orders;

import static android.os.Looper.getMainLooper;
import static com.garnevia.kailitour.lines.LinesTestSupport.PHONE;
import static com.garnevia.kailitour.lines.LinesTestSupport.click;
import static com.garnevia.kailitour.lines.LinesTestSupport.clickRow;
import static com.garnevia.kailitour.lines.LinesTestSupport.idCard;
import static com.garnevia.kailitour.lines.LinesTestSupport.next;
import static com.garnevia.kailitour.lines.LinesTestSupport.rows;
import static com.garnevia.kailitour.lines.LinesTestSupport.thisYear;
import static com.garnevia.kailitour.lines.LinesTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse travel lines, view one and book it with travellers. */
@RunWith(RobolectricTestRunner.class)
public class TravelLinesTest {

    @After
    public void tearDown() {
        // Stops any server after every test and puts the app back into bundled mode.
        TestServer.stop();
    }

    /** In server mode: 跟团游 from the lines screen, most expensive first, then re-sorted cheapest first. */
    @Test
    public void browsesLinesOfATypeAndSortsThemByPrice() throws Exception {
        TestServer.start();
        TravelLineActivity home = Robolectric.buildActivity(TravelLineActivity.class).setup().get();
        RecyclerView hot = home.findViewById(R.id.rv_xianshi);
        TestServer.waitFor(() -> rows(hot) != null);
        assertEquals("西江千户苗寨+郎德上寨2日跟团游", ((HotLineResponse.DataBean.HotProductListBean) rows(hot).get(0)).getProductName());

        click(home, R.id.tv_icon1_gentuan);
        TravelLineListActivity list = next(home, TravelLineListActivity.class);
        RecyclerView lines = list.findViewById(R.id.rv_travel_tips);
        TestServer.waitFor(() -> rows(lines) != null && rows(lines).size() == 3);
        // The ids are in display order, and this first order runs from the most expensive line to
        // the cheapest.
        assertEquals("[3002, 3003, 3001]", ids(lines));

        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recyclerView_Pop);
        // Row 2 of the sort pop-up reverses the list, and the tab takes that row's label.
        clickRow(sorts, 2);
        TestServer.waitFor(() -> ids(lines).equals("[3001, 3003, 3002]"));
        assertEquals("价格由低到高", ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).getText());
    }

    /** In the bundled mode: 周边游 shows its slice of travelLine.json. */
    @Test
    public void nearbyToursShowOnlyTheNearbySlice() {
        TravelLineActivity home = Robolectric.buildActivity(TravelLineActivity.class).setup().get();
        click(home, R.id.tv_icon3_zhoubian);
        TravelLineListActivity list = next(home, TravelLineListActivity.class);
        // Bundled mode, so only rows 17 and 18 of the asset appear.
        assertEquals("[17, 18]", ids(list.findViewById(R.id.rv_travel_tips)));
        click(home, R.id.iv_title_left);   // the title bar's back arrow
        // The back arrow finishes the lines home.
        assertTrue(home.isFinishing());
    }

    /** In server mode: the detail with its day prices, itinerary and recommendations; 预订 asks to log in first. */
    @Test
    public void showsALineAndStartsBookingOnceLoggedIn() throws Exception {
        TestServer.start();
        LineDetailActivity detail = detail(3001);
        assertEquals("西江千户苗寨+郎德上寨2日跟团游", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView dayPrices = detail.findViewById(R.id.rv_jieri);
        // There are seven day prices, starting with today.
        assertEquals(7, rows(dayPrices).size());
        String today = ((LineDetailResponse.DataBean.ProductBean.DayPricesBean) rows(dayPrices).get(0)).getSellPrice();
        // Today's sell price is 640 on a Saturday or Sunday and 580 on other days, so the expected
        // value follows the day the test runs.
        assertEquals(weekend() ? "640" : "580", today);
        assertEquals(2, rows((RecyclerView) detail.findViewById(R.id.rv_recomment)).size());

        click(detail, R.id.btn_submit);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        LinesTestSupport.login(detail);
        click(detail, R.id.btn_submit);
        Intent booking = shadowOf(detail).getNextStartedActivity();
        assertEquals(LinesFillOrderActivity.class.getName(), booking.getComponent().getClassName());
        // Here the pid is an int extra, unlike the guide form's String pid.
        assertEquals(3001, booking.getIntExtra("pid", 0));
        // The booking intent carries 580 even on a weekend, unlike today's sell price above.
        assertEquals(580.0, booking.getDoubleExtra("price", 0), 0);
    }

    /** In server mode: two adults and a child, contact, order priced by the server, then the pay screen. */
    @Test
    public void ordersALineForTwoAdultsAndAChild() throws Exception {
        KailiServer server = TestServer.start();
        LinesFillOrderActivity form = orderForm();
        form.findViewById(R.id.ncv_adult).findViewById(R.id.iv_add).performClick();
        LinearLayout adults = form.findViewById(R.id.ll_adult);
        // A single tap on the adult counter leaves four views in ll_adult. The adult rows sit at
        // indices 0 and 2, which is why those two are filled.
        assertEquals(4, adults.getChildCount());

        traveller(form, adults.getChildAt(0).findViewById(R.id.et_adult_name1), "杨光", idCard(1985));
        traveller(form, adults.getChildAt(2).findViewById(R.id.et_adult_name1), "吴梅", idCard(1988));
        // A birth year six years back is under the 14-year limit that the traveller screen applies
        // to children.
        traveller(form, ((LinearLayout) form.findViewById(R.id.ll_child)).getChildAt(0).findViewById(R.id.et_child_name), "杨小米", idCard(thisYear() - 6));
        contact(form, PHONE);
        click(form, R.id.tv_commit);
        TestServer.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent pay = shadowOf(form).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        Orders.Order order = server.orders.orders.get(0);
        // The amount is two adult prices, 2 × 580 = 1160 on a weekday or 2 × 640 = 1280 at the
        // weekend. The child adds nothing to it.
        assertEquals(2 * (weekend() ? 640.0 : 580.0), pay.getDoubleExtra("amount", 0), 0);
        assertEquals(order.sn, pay.getStringExtra("sn"));
        assertEquals("线路", order.productCategory);
        assertEquals(PHONE, order.username);
        // All three travellers, the child included, reach the server in passengerInfos.
        assertEquals(3, ((List<?>) order.fields.get("passengerInfos")).size());
    }

    /** The contact's phone must be a mobile number. */
    @Test
    public void lineOrderNeedsAMobileNumber() throws Exception {
        TestServer.start();
        LinesFillOrderActivity form = orderForm();
        ((TextView) form.findViewById(R.id.et_adult_name1)).setText("杨光    " + idCard(1985) + "    男");
        ((TextView) form.findViewById(R.id.et_child_name)).setText("杨小米    " + idCard(thisYear() - 6) + "    女");
        // Seven digits do not make a mobile number.
        contact(form, "1380000");
        click(form, R.id.tv_commit);
        assertEquals("请输入正确的电话号码", toast());
    }

    /** A child row takes no one over 14, and an ID number must be well formed. */
    @Test
    public void travellerFormRejectsABadIdAndAnAdultAsAChild() {
        AddPassengerActivity child = Robolectric.buildActivity(AddPassengerActivity.class,
                new Intent().putExtra("tag", "儿童1")).setup().get();
        ((EditText) child.findViewById(R.id.et_name)).setText("杨小米");
        ((EditText) child.findViewById(R.id.et_code)).setText("52260120150601123");
        click(child, R.id.tv_title_right);
        assertEquals("身份证号码格式错误", toast());

        ((EditText) child.findViewById(R.id.et_code)).setText(idCard(thisYear() - 15));
        click(child, R.id.tv_title_right);
        assertEquals("您输入的不是儿童，请重新输入", toast());
        assertTrue(!child.isFinishing());
    }

    private static LineDetailActivity detail(int pid) throws Exception {
        LineDetailActivity detail = Robolectric.buildActivity(LineDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LineDetailActivity.class).putExtra("id", "" + pid)).setup().get();
        // A non-null day-price list means the detail answer has been shown.
        TestServer.waitFor(() -> rows((RecyclerView) detail.findViewById(R.id.rv_jieri)) != null);
        return detail;
    }

    /** The order form as 预订 on the line's detail opens it for a logged-in member. */
    private static LinesFillOrderActivity orderForm() throws Exception {
        LineDetailActivity detail = detail(3001);
        LinesTestSupport.login(detail);
        click(detail, R.id.btn_submit);
        return next(detail, LinesFillOrderActivity.class);
    }

    /** Taps a traveller row, fills the traveller screen it opens and brings its answer back. */
    private static void traveller(LinesFillOrderActivity form, android.view.View row, String name, String id) {
        row.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        // Removes the same start from the plain started-activity queue, so later reads of that
        // queue begin after it.
        shadowOf(form).getNextStartedActivity();
        AddPassengerActivity passenger = Robolectric.buildActivity(AddPassengerActivity.class, request.intent).setup().get();
        ((EditText) passenger.findViewById(R.id.et_name)).setText(name);
        ((EditText) passenger.findViewById(R.id.et_code)).setText(id);
        click(passenger, R.id.tv_title_right);
        assertTrue(passenger.isFinishing());
        // Hands the traveller screen's result code and intent back to the form, as on a real
        // return. The assert below checks that this fills the tapped row.
        shadowOf(form).receiveResult(request.intent, shadowOf(passenger).getResultCode(), shadowOf(passenger).getResultIntent());
        assertTrue(((TextView) row).getText().toString().startsWith(name));
    }

    private static void contact(LinesFillOrderActivity form, String phone) {
        ((EditText) form.findViewById(R.id.et_contact_name)).setText("杨光");
        ((EditText) form.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) form.findViewById(R.id.et_card)).setText(idCard(1985));
    }

    private static String ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object row : rows(list)) {
            ids.add(((LinesListBean.DataBean.ProductsBean) row).getProductId());
        }
        return ids.toString();
    }

    private static boolean weekend() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Uses the local calendar's day of the week to choose which expected price applies.
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }
}
