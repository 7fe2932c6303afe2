/*
 * Drives the member's order list, and the screens reached from it, against the test server that
 * setUp starts and logs into. Orders are seeded through Fixtures.order, and the returned objects
 * stay shared with the server. A test can therefore change a status or creation time and see the
 * app react, or read the status the app's actions produced. Pay results come from the static
 * PayTask.testResult, which tearDown clears along with stopping the server. myOrders returns the
 * controller rather than the activity when a test must drive the list's lifecycle.
 */
package com.garnevia.kailitour.orders;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.activitys.CarOrderDetailActivity;
import com.garnevia.kailitour.activitys.EntertainOrderDetailActivity;
import com.garnevia.kailitour.activitys.LookCommentActivity;
import com.garnevia.kailitour.activitys.SubmitCommentActivity;
import com.garnevia.kailitour.food.FoodOrderDetailActivity;
import com.garnevia.kailitour.liveIn.HotelOrderDetailActivity;
import com.garnevia.kailitour.mine.OrdersActivity;
import com.garnevia.kailitour.mine.TicketOrderDetailActivity;
import com.garnevia.kailitour.moveIn.LineOrderDetailActivity;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.pay.PayFailureActivity;
import com.garnevia.kailitour.pay.PaySuccessActivity;
import com.garnevia.kailitour.shopIn.SpecialityOrderDetailActivity;
import com.garnevia.kailitour.strategies.Screens;
import com.garnevia.kailitour.tourIn.GuideOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import server.KailiServer;
import server.Orders;

import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.orders.Fixtures.PHONE;
import static com.garnevia.kailitour.orders.Fixtures.rows;
import static com.garnevia.kailitour.orders.Fixtures.startedBy;
import static com.garnevia.kailitour.orders.Fixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by status, acting on them, reviewing one, their details, paying. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Fresh for every test; its orders list is read to check deletions.
     */
    private KailiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Screens.logIn(server, PHONE);
    }

    @After
    public void tearDown() {
        // The field is static, so a value set by one test would otherwise carry over to the next.
        PayTask.testResult = null;
        TestServer.stop();
    }

    private Orders.Order order(String category, String name, double amount, String status) {
        return Fixtures.order(server, category, name, amount, status);
    }

    /** Mine tab, 全部订单. */
    private static ActivityController<OrdersActivity> myOrders() {
        // Main screen at index 3; its all-orders entry opens the list.
        Activity main = Screens.main(3);
        main.findViewById(R.id.tv_all_order).performClick();
        return Screens.startedController(main, OrdersActivity.class);
    }

    /**
     * For tests that never need the lifecycle controller.
     */
    private static OrdersActivity orders() {
        return myOrders().get();
    }

    /**
     * Only two action buttons exist on a row: 2 selects the second, and any other value the third.
     */
    private static View button(RecyclerView list, int row, int button) {
        return Screens.row(list, row).findViewById(button == 2 ? R.id.tv_order_detail_btn_2 : R.id.tv_order_detail_btn_3);
    }

    /** All orders, 10 a page and the rest on pulling the list's end, then one status's tab. */
    @Test
    public void ordersByStatusPagedByPulling() throws Exception {
        // Eleven unpaid orders plus one awaiting review make 12, two more than a page.
        for (int i = 0; i < 11; i++) {
            order("门票", "西江千户苗寨成人票", 90, "待支付");
        }
        order("客房", "高级大床房(含双早)", 358, "待评价");
        OrdersActivity list = orders();
        RecyclerView rows = list.findViewById(R.id.recycler_order_list);
        // The first page stops at 10.
        rows(rows, 10);
        rows.scrollToPosition(10);   // the list's end comes into view: the next page is asked for
        Screens.row(rows, 9);
        // All 12 once the second page has been appended.
        rows(rows, 12);

        ((TabLayout) list.findViewById(R.id.tab_order_status)).getTabAt(3).select();
        // Tab 3 filters to the awaiting-review status, which leaves only the room order.
        rows(rows, 1);
        View row = Screens.row(rows, 0);
        assertEquals("待评价", ((TextView) row.findViewById(R.id.tv_holder_order_pay_state)).getText().toString());
        // For that status, the second button offers the review.
        assertEquals("我要评价", ((TextView) button(rows, 0, 2)).getText().toString());
    }

    /** Confirm receipt of a shipped parcel, cancel an unpaid order, then delete it. */
    @Test
    public void confirmReceiptCancelAndDeleteFromTheList() throws Exception {
        Orders.Order ticket = order("门票", "西江千户苗寨成人票", 180, "待支付");
        Orders.Order tea = order("特产", "雷山银球茶", 136, "待收货");
        // Newest first: row 0 is the tea, row 1 the ticket.
        RecyclerView rows = orders().findViewById(R.id.recycler_order_list);
        rows(rows, 2);

        button(rows, 0, 2).performClick();                       // 确认收货
        // The button turns into the review action once the server has moved the parcel to awaiting
        // review.
        waitFor(() -> "我要评价".equals(((TextView) button(rows, 0, 2)).getText().toString()));
        assertEquals("待评价", tea.orderStatus);

        button(rows, 1, 3).performClick();                       // 取消订单
        // After cancelling, the third button becomes delete, and the server has closed the order.
        waitFor(() -> "删除订单".equals(((TextView) button(rows, 1, 3)).getText().toString()));
        assertEquals("交易关闭", ticket.orderStatus);
        button(rows, 1, 3).performClick();                       // 删除订单
        // Deletion removes the order from the server list, not only from the screen, so only the
        // tea remains.
        rows(rows, 1);
        assertEquals(Collections.singletonList(tea), server.orders.orders);
    }

    /** An empty review is refused; a 4.5 review with a photo finishes the order and shows as mine. */
    @Test
    public void reviewAnOrderWithAPhotoThenSeeIt() throws Exception {
        Orders.Order room = order("客房", "高级大床房(含双早)", 358, "待评价");
        // The controller is kept so the list can be paused and resumed later.
        ActivityController<OrdersActivity> list = myOrders();
        RecyclerView rows = list.get().findViewById(R.id.recycler_order_list);
        rows(rows, 1);
        button(rows, 0, 2).performClick();                       // 我要评价
        SubmitCommentActivity form = Screens.started(list.get(), SubmitCommentActivity.class);
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.showedToast("请输入评价内容"));

        // The photo slot opens a chooser dialog; item 1 asks for a picture through an activity
        // started for a result.
        form.findViewById(R.id.iv_1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);   // 相册
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // A small temp file whose Uri is handed back as that result, which the form takes as the
        // review's photo.
        File photo = File.createTempFile("room", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((RadioGroup) form.findViewById(R.id.rg)).check(R.id.rb_4);
        ((EditText) form.findViewById(R.id.et)).setText("房间干净，早餐有酸汤粉。");
        // With text, a score and a photo set, submitting sends the review, and the form finishes
        // once the server accepts it.
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(form::isFinishing);
        assertTrue(ShadowToast.showedToast("提交评价成功"));
        // The server marks a reviewed order as finished.
        assertEquals("已完成", room.orderStatus);

        // The test relies on the resume to refetch the list, so that row 0 shows the reviewed
        // state.
        list.pause().resume();
        waitFor(() -> "查看评价".equals(((TextView) button(rows, 0, 2)).getText().toString()));
        button(rows, 0, 2).performClick();
        LookCommentActivity mine = Screens.started(list.get(), LookCommentActivity.class);
        waitFor(() -> "房间干净，早餐有酸汤粉。".equals(text(mine, R.id.tv_comment)));
        // Choosing rb_4 shows as 4.5 with the label 好.
        assertEquals("4.5", text(mine, R.id.tv_socre));
        assertEquals("好", text(mine, R.id.tv_good));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll).getVisibility());
    }

    /** Each of the 8 kinds of order opens its own detail, filled from the stand-in; the supplier can be called. */
    @Test
    public void eachKindOfOrderOpensItsDetail() throws Exception {
        // Pairs each product category with the detail screen its row must open.
        Object[][] kinds = {
                {"门票", TicketOrderDetailActivity.class}, {"客房", HotelOrderDetailActivity.class},
                {"餐饮", FoodOrderDetailActivity.class}, {"特产", SpecialityOrderDetailActivity.class},
                {"线路", LineOrderDetailActivity.class}, {"导游", GuideOrderDetailActivity.class},
                {"租车", CarOrderDetailActivity.class}, {"娱乐", EntertainOrderDetailActivity.class}};
        for (Object[] kind : kinds) {
            // One unpaid order of 100 per category, named after it, inserted in table order.
            order((String) kind[0], kind[0] + "订单", 100, "待支付");
        }
        OrdersActivity list = orders();
        RecyclerView rows = list.findViewById(R.id.recycler_order_list);
        rows(rows, 8);
        for (int i = 0; i < kinds.length; i++) {
            // The list is newest first, so row i holds kinds[7 - i]: row 0 is 娱乐 and row 7 is 门票.
            Object[] kind = kinds[kinds.length - 1 - i];   // newest first
            Screens.row(rows, i).performClick();
            @SuppressWarnings("unchecked")
            Activity detail = Screens.started(list, (Class<? extends Activity>) kind[1]);
            // The car rental detail is checked through its driver field, which shows the order's
            // contact name, instead of title and pay status.
            if (kind[0].equals("租车")) {
                waitFor(() -> "杨秀英".equals(text(detail, R.id.tv_driver_name)));
            } else {
                waitFor(() -> (kind[0] + "订单").equals(text(detail, R.id.tv_holder_order_title)));
                assertEquals("待支付", text(detail, R.id.tv_pay_status));
            }
            if (detail instanceof TicketOrderDetailActivity) {
                // Only the ticket detail is checked for dialling; the number comes from the
                // order's supplierPhone field.
                detail.findViewById(R.id.ll_supplier_phone).performClick();
                Intent dial = shadowOf(detail).getNextStartedActivity();
                assertEquals(Intent.ACTION_DIAL, dial.getAction());
                assertEquals("tel:0855-8221234", dial.getDataString());   // the order's supplier phone
            }
        }
    }

    /**
     * WeChat is not installed and Alipay answers failed (the order stays unpaid; the failure
     * screen opens the order), until the SDK answers paid; an order paid meanwhile goes to success at once.
     */
    @Test
    public void payFailsUntilTheSdkAnswersPaid() throws Exception {
        // An unpaid ticket order of 180; the pay screen must show this amount.
        Orders.Order ticket = order("门票", "西江千户苗寨成人票", 180, "待支付");
        OrdersActivity list = orders();
        RecyclerView rows = list.findViewById(R.id.recycler_order_list);
        rows(rows, 1);
        button(rows, 0, 2).performClick();                       // 立即支付
        PayActivity pay = Screens.started(list, PayActivity.class);
        assertEquals("¥180", text(pay, R.id.tv_money));

        pay.findViewById(R.id.tv_pay).performClick();            // WeChat Pay, the default
        // Waits only until some screen has started; the next line then takes it as the failure
        // screen.
        startedBy(pay);
        PayFailureActivity failure = Screens.started(pay, PayFailureActivity.class);
        assertTrue(ShadowToast.showedToast("未安装微信或微信版本过低"));
        // A failed payment leaves the server status unchanged.
        assertEquals("待支付", ticket.orderStatus);
        // The click is repeated inside the wait, since early clicks start nothing.
        waitFor(() -> {   // until the screen has the order list
            failure.findViewById(R.id.btn_look_order).performClick();
            return shadowOf(failure).peekNextStartedActivity() != null;
        });
        TicketOrderDetailActivity detail = Screens.started(failure, TicketOrderDetailActivity.class);
        waitFor(() -> "待支付".equals(text(detail, R.id.tv_pay_status)));
        // Pay again finishes the failure screen and returns to the same pay screen for the next
        // attempt.
        failure.findViewById(R.id.btn_pay_again).performClick();
        assertTrue(failure.isFinishing());

        // Switches to the other method; with testResult null, its answer counts as a failure.
        pay.findViewById(R.id.pay_zhifubao).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        startedBy(pay);
        Screens.started(pay, PayFailureActivity.class);
        assertTrue(ShadowToast.showedToast("支付失败"));

        // With this map as the SDK's answer, the same pay click now leads to success.
        PayTask.testResult = Collections.singletonMap("resultStatus", "9000");
        pay.findViewById(R.id.tv_pay).performClick();
        startedBy(pay);
        Screens.started(pay, PaySuccessActivity.class);

        // Cleared again, so the success below comes from the order's server status alone.
        PayTask.testResult = null;
        ticket.orderStatus = "已支付";                             // the payment platform told the backend
        pay.findViewById(R.id.tv_pay).performClick();
        startedBy(pay);
        Screens.started(pay, PaySuccessActivity.class);
    }

    /** An unpaid order left past its 30 minutes is closed: it can no longer be cancelled or paid. */
    @Test
    public void anOrderPastItsPayTimeIsClosed() throws Exception {
        Orders.Order ticket = order("门票", "西江千户苗寨成人票", 90, "待支付");
        OrdersActivity list = orders();
        RecyclerView rows = list.findViewById(R.id.recycler_order_list);
        rows(rows, 1);
        // 31 × 60000 ms moves creation 31 minutes back, one minute past the 30-minute window. The
        // list loaded earlier, so it still shows both buttons.
        ticket.createTime -= 31 * 60000L;
        button(rows, 0, 3).performClick();                       // 取消订单
        // The server refuses to cancel the expired order.
        waitFor(() -> ShadowToast.showedToast("订单当前不能取消"));
        button(rows, 0, 2).performClick();                       // 立即支付
        PayActivity pay = Screens.started(list, PayActivity.class);
        pay.findViewById(R.id.tv_pay).performClick();
        // Trying to pay makes the server close the order.
        waitFor(() -> ShadowToast.showedToast("订单已关闭"));
        assertEquals("交易关闭", ticket.orderStatus);
    }
}
