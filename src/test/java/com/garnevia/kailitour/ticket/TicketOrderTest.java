/*
 * Drives ticket booking under Robolectric against a local test server. setUp starts the server,
 * builds the home screen and stores a logged-in member. Each test then moves between screens by
 * taking the intent the previous screen recorded and building the next screen with
 * TicketScreens.next. The first test goes from a product's detail list to the order form, picks
 * the next Saturday, adds a ticket and checks the pay intent against the order the server stored.
 * The second feeds bad form input and checks the toast, the still-enabled submit button and that
 * no order reached the server.
 */
package com.garnevia.kailitour.ticket;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.order.FillTicketOrderActivity;
import com.garnevia.kailitour.pay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import server.KailiServer;
import server.Orders;

import static android.os.Looper.getMainLooper;
import static com.garnevia.kailitour.TestServer.waitFor;
import static com.garnevia.kailitour.ticket.TicketScreens.home;
import static com.garnevia.kailitour.ticket.TicketScreens.next;
import static com.garnevia.kailitour.ticket.TicketScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fill and submit a ticket order and reach the pay screen; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class TicketOrderTest {

    /**
     * An identity number the form accepts, as the first test shows by reaching the pay screen; the
     * second test changes only its last character to get a refusal.
     */
    private static final String ID_CARD = "522601199003071239";

    private KailiServer server;
    private MainActivity main;
    /**
     * The phone the member was logged in with, which the server must record as the order's
     * username.
     */
    private String member;

    @Before
    public void setUp() throws Exception {
        // Started first because logging the member in needs the running server.
        server = TestServer.start();
        main = home();
        // Logs in through the server and stores the returned user id in the app's preferences,
        // using the home activity as the Context.
        member = TicketScreens.member(server, main, "13985550102");
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so each test's setUp starts the server
        // anew.
        TestServer.stop();
    }

    @Test
    public void twoSaturdayTicketsReachThePayScreen() throws Exception {
        // Records a start from main for product "10", which next then turns into the built detail
        // screen.
        TicketDetailActivity.toMe(main, "10");
        final TicketDetailActivity detail = next(main, TicketDetailActivity.class);
        // The detail list loads asynchronously; its rows cannot be reached until datas is set.
        waitFor(() -> detail.datas != null);
        // The first ticket-type row holds a nested product list; row lays both lists out so their
        // view holders exist.
        RecyclerView products = (RecyclerView) row(detail.rv_tickets_type, 0).findViewById(R.id.rv_tickets_type_list);
        row(products, 0).findViewById(R.id.tv_ticket_reserve_now).performClick();   // 西江千户苗寨成人票
        final FillTicketOrderActivity form = next(detail, FillTicketOrderActivity.class);

        Calendar saturday = Calendar.getInstance();
        // Steps forward before testing the weekday, so the pick is always a future Saturday: run
        // on a Saturday, it lands a week later, never today.
        do {
            saturday.add(Calendar.DAY_OF_MONTH, 1);
        } while (saturday.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY);
        form.findViewById(R.id.tv_date).performClick();
        // The date row shows an android.app DatePickerDialog; ShadowDialog returns the last dialog
        // shown.
        DatePickerDialog pick = (DatePickerDialog) ShadowDialog.getLatestDialog();
        pick.updateDate(saturday.get(Calendar.YEAR), saturday.get(Calendar.MONTH), saturday.get(Calendar.DAY_OF_MONTH));
        // Pressing OK is what delivers the chosen date to the form's listener; updateDate alone
        // only moves the picker.
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView total = form.findViewById(R.id.tv_price);
        waitFor(() -> "￥100.0".equals(total.getText().toString()));   // the Saturday price, before any quantity change
        // One press takes the quantity from one ticket to two, which is why the pay amount below
        // is 2 x 100.
        form.findViewById(R.id.iv_add).performClick();
        fill(form, "吴晓梅", ID_CARD, "13985550102");
        form.findViewById(R.id.tv_submit).performClick();

        // Submitting waits on the server's reply before the pay screen is started; peek leaves the
        // intent in place for getNextStartedActivity to take.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent pay = shadowOf(form).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(200.0, pay.getDoubleExtra("amount", 0), 0);   // Saturday price 100 x 2
        // This test submits only once, so the first stored order is the one just placed.
        Orders.Order order = server.orders.orders.get(0);
        assertEquals(member, order.username);
        assertEquals("门票", order.productCategory);
        // The pay screen learns the server's order id through the "id" extra.
        assertEquals(order.id, pay.getIntExtra("id", 0));
        // The contact's identity number is kept in the order's free-form fields under
        // contactIdcard.
        assertEquals(ID_CARD, order.fields.get("contactIdcard"));
    }

    @Test
    public void noTravellerOrAMalformedIdOrPhoneIsRefused() throws Exception {
        // Each case holds a traveller name, an identity number, a phone and the expected toast,
        // and breaks exactly one field: a blank name, an identity number ending in X, or a
        // ten-digit phone.
        String[][] cases = {
                {"", ID_CARD, "13985550102", "必须要填写一位出行人"},
                {"吴晓梅", "52260119900307123X", "13985550102", "请输入正确的身份证号"},
                {"吴晓梅", ID_CARD, "1398555010", "请输入正确的电话号码"}};
        for (String[] c : cases) {
            // Clears earlier toasts so one left over from a previous case cannot satisfy this
            // case's check.
            ShadowToast.reset();
            // Opens a fresh form from main for every case, so no input carries over between cases.
            FillTicketOrderActivity.opneMe(main, "西江千户苗寨成人票", 90, 2001, 10);
            FillTicketOrderActivity form = next(main, FillTicketOrderActivity.class);
            fill(form, c[0], c[1], c[2]);
            form.findViewById(R.id.tv_submit).performClick();
            // Runs queued main-thread work so the validation toast has been shown before it is
            // checked.
            shadowOf(getMainLooper()).idle();
            assertTrue(ShadowToast.showedToast(c[3]));   // the home screen may toast its version check
            // A refused submit must leave the button enabled for another try.
            assertTrue(form.findViewById(R.id.tv_submit).isEnabled());
        }
        // No case may reach the server's order store.
        assertTrue(server.orders.orders.isEmpty());
    }

    /**
     * Sets the three text fields the submit handler checks; an empty string leaves a field blank.
     */
    private static void fill(FillTicketOrderActivity form, String name, String idCard, String phone) {
        ((EditText) form.findViewById(R.id.et_people_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_idcard)).setText(idCard);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
    }
}
