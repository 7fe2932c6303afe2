/*
 * Robolectric tests for the guide screens: the guide home's hot list, the full list sorted and
 * filtered by tabs, the narrators, a guide's detail with its login gate, and the guide order form
 * from choosing dates to the pay screen. Server tests start the in-process server through
 * TestServer, and tearDown stops it, which returns the app to bundled mode. The helpers chain
 * together: detail waits for guide 6001's page to fill, orderForm logs in on that page and taps
 * 预订, and the form is built from the intent that tap started.
 */
package com.garnevia.kailitour.lines;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.bean.DaoYouListResponse;
import com.garnevia.kailitour.liveIn.SelectDateForHotelActivity;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.order.FillGuideOrderActivity;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.tourIn.CiceroneActivity;
import com.garnevia.kailitour.tourIn.GuideDetailActivity;
import com.garnevia.kailitour.tourIn.GuideListActivity;
import com.garnevia.kailitour.tourIn.TourPeoListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.KailiServer;
import server.Orders;

import static com.garnevia.kailitour.lines.LinesTestSupport.PHONE;
import static com.garnevia.kailitour.lines.LinesTestSupport.click;
import static com.garnevia.kailitour.lines.LinesTestSupport.clickRow;
import static com.garnevia.kailitour.lines.LinesTestSupport.idCard;
import static com.garnevia.kailitour.lines.LinesTestSupport.next;
import static com.garnevia.kailitour.lines.LinesTestSupport.rows;
import static com.garnevia.kailitour.lines.LinesTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Browse guides and narrators, view a guide, order a guide for some days. */
@RunWith(RobolectricTestRunner.class)
public class GuidesTest {

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so a started server never carries over
        // into the next test.
        TestServer.stop();
    }

    /** In server mode: most served guides first, then by price, then only the women. */
    @Test
    public void browsesGuidesByReputationPriceAndSex() throws Exception {
        TestServer.start();
        CiceroneActivity home = Robolectric.buildActivity(CiceroneActivity.class).setup().get();
        RecyclerView hot = home.findViewById(R.id.ciceroneList);
        TestServer.waitFor(() -> rows(hot) != null);
        // pids are read from the adapter rows in display order, so this string checks the server's
        // ordering.
        assertEquals("[6003, 6001, 6002, 6004]", pids(hot));

        click(home, R.id.seeAll);
        GuideListActivity list = next(home, GuideListActivity.class);
        RecyclerView guides = list.findViewById(R.id.rv);
        TestServer.waitFor(() -> rows(guides) != null && rows(guides).size() == 4);
        TabLayout tabs = list.findViewById(R.id.tl);
        tabs.getTabAt(1).select();
        // Tab 1 sorts by price, and here the result is exactly the reverse of the hot list's
        // order.
        TestServer.waitFor(() -> pids(guides).equals("[6004, 6002, 6001, 6003]"));

        tabs.getTabAt(2).select();
        RecyclerView sexes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_pop_sort);
        // Tab 2 opens a pop-up of sexes instead of sorting. Its row 2 filters the list down to two
        // guides and renames the tab.
        clickRow(sexes, 2);
        TestServer.waitFor(() -> pids(guides).equals("[6001, 6003]"));
        assertEquals("女", tabs.getTabAt(2).getText());
    }

    /** In the bundled mode (the list reads its asset in both modes): the narrators. */
    @Test
    public void listsTheNarrators() {
        CiceroneActivity home = Robolectric.buildActivity(CiceroneActivity.class).setup().get();
        click(home, R.id.btJiangjy);
        // No server is started, so pids 4, 5 and 6 are the rows of the bundled asset.
        assertEquals("[4, 5, 6]", pids(next(home, TourPeoListActivity.class).findViewById(R.id.tourList)));
    }

    /** In server mode: the guide's page; 预订 asks to log in, then opens the order form. */
    @Test
    public void showsAGuideAndStartsBooking() throws Exception {
        TestServer.start();
        GuideDetailActivity detail = detail();
        assertEquals("￥300.0", ((TextView) detail.findViewById(R.id.tv_guide_price)).getText().toString());
        assertEquals("4.9分(86点评)", ((TextView) detail.findViewById(R.id.tv_guide_score)).getText().toString());
        assertEquals(3, rows((RecyclerView) detail.findViewById(R.id.rl_recommend)).size());

        click(detail, R.id.tv_book);
        // getNextStartedActivity takes this intent off the queue, so the second tap's intent is
        // the next one read.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        LinesTestSupport.login(detail);
        click(detail, R.id.tv_book);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(FillGuideOrderActivity.class.getName(), order.getComponent().getClassName());
        // The pid travels as a String extra, the same form in which detail() passed it.
        assertEquals("6001", order.getStringExtra("pid"));
    }

    /**
     * In server mode: three days chosen on the date screen, priced by the server, the best coupon
     * applied, ordered, then the pay screen.
     */
    @Test
    public void ordersAGuideForThreeDays() throws Exception {
        KailiServer server = TestServer.start();
        ActivityController<FillGuideOrderActivity> controller = orderForm();
        FillGuideOrderActivity form = controller.get();
        // The coupon is granted before any dates are chosen, so the discount request made after
        // the dates are set can see it.
        LinesTestSupport.post("coupon/getCoupon", "couponId=2&username=" + PHONE);   // 8.5折 from 200
        click(form, R.id.rl_date);
        SelectDateForHotelActivity dates = next(form, SelectDateForHotelActivity.class);
        // Only the end picker moves, to two days from today. With the start left at today, the
        // stay covers today, +1 and +2, which is 3 days.
        pick(dates, R.id.dp_end, 2);
        click(dates, R.id.tv_confirm);
        // Pausing and then resuming the form mimics coming back from the date screen, after which
        // the form shows the day count and the discount.
        controller.pause().resume();
        TestServer.waitFor(() -> "共3天".equals(((TextView) form.findViewById(R.id.tv_total_time)).getText().toString()));
        // Three days at the guide's 300 make 900, which is above the coupon's 200 minimum. 8.5折
        // then takes off 900 × 0.15 = 135.
        TestServer.waitFor(() -> "-135".equals(((TextView) form.findViewById(R.id.tv_discount)).getText().toString()));

        ((EditText) form.findViewById(R.id.et_guide_order_name)).setText("杨光");
        ((EditText) form.findViewById(R.id.et_guide_order_phone)).setText(PHONE);
        ((EditText) form.findViewById(R.id.et_guide_order_card)).setText(idCard(1985));
        ((EditText) form.findViewById(R.id.et_guide_remarks)).setText("请会讲苗语");
        click(form, R.id.tv_guide_submit);
        // The order request answers on another thread. peek leaves the intent in place for the get
        // that follows.
        TestServer.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent pay = shadowOf(form).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(765.0, pay.getDoubleExtra("amount", 0), 0);   // 900 less 15%
        Orders.Order order = server.orders.orders.get(0);
        // The sn the pay screen receives must be the same one the server stored for the order.
        assertEquals(order.sn, pay.getStringExtra("sn"));
        assertEquals("导游", order.productCategory);
        assertEquals(765.0, order.totalAmount, 0);
        assertEquals("请会讲苗语", order.fields.get("memo"));
    }

    /** No coupon before dates, remarks stop at 100 characters, the contact name is required. */
    @Test
    public void guideOrderChecksItsFields() throws Exception {
        TestServer.start();
        FillGuideOrderActivity form = orderForm().get();
        click(form, R.id.tv_discount);
        assertEquals("请先选择日期", toast());

        EditText remarks = form.findViewById(R.id.et_guide_remarks);
        // Builds a string of exactly 100 好 characters. The extra "!" appended next must be refused
        // with a toast, and the length must stay at 100.
        remarks.append(new String(new char[100]).replace('\0', '好'));
        remarks.append("!");
        assertEquals("超出字数限制", toast());
        assertEquals(100, remarks.length());

        click(form, R.id.tv_guide_submit);
        // Submit shows the name error even though no date has been chosen.
        assertEquals("称呼不能为空！", toast());
    }

    private static GuideDetailActivity detail() throws Exception {
        GuideDetailActivity detail = Robolectric.buildActivity(GuideDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuideDetailActivity.class).putExtra("pid", "6001")).setup().get();
        // The guide's name appearing is the sign that the detail answer has been shown.
        TestServer.waitFor(() -> "杨阿妹".equals(((TextView) detail.findViewById(R.id.tv_guide_name)).getText().toString()));
        return detail;
    }

    /** The order form as 预订 on the guide's page opens it for a logged-in member. */
    private static ActivityController<FillGuideOrderActivity> orderForm() throws Exception {
        GuideDetailActivity detail = detail();
        LinesTestSupport.login(detail);
        click(detail, R.id.tv_book);
        // setup() returns the controller rather than the activity, so ordersAGuideForThreeDays can
        // pause and resume the form.
        return Robolectric.buildActivity(FillGuideOrderActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
    }

    private static void pick(SelectDateForHotelActivity dates, int picker, int daysFromToday) {
        Calendar c = Calendar.getInstance();
        // Calendar carries the added days over month and year ends before the picker is set.
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        ((DatePicker) dates.findViewById(picker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private static String pids(RecyclerView list) {
        List<Integer> pids = new ArrayList<>();
        for (Object row : rows(list)) {
            // Each row is cast to the guide bean, so a list holding any other row type fails here.
            pids.add(((DaoYouListResponse.DatasBean.ProductsBean) row).getPid());
        }
        return pids.toString();
    }
}
