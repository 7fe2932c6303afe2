/*
 * Helpers shared by the order, coupon and review tests, all acting as the member PHONE. order
 * seeds the test server with an order, filling one field map with keys for every category so that
 * one helper serves them all. rows and startedBy poll through TestServer.waitFor until the app has
 * caught up. get calls the server over HTTP as another of the member's devices would.
 */
package com.garnevia.kailitour.orders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

import server.KailiServer;
import server.Orders;

import static com.garnevia.kailitour.TestServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** What the order, coupon and review tests share: the member's orders in the stand-in, a list's rows, texts. */
final class Fixtures {

    static final String PHONE = "13985557788";

    private Fixtures() {
    }

    /** An order of the member as the area that sold it keeps it in the stand-in, in status. */
    static Orders.Order order(KailiServer server, String category, String name, double amount, String status) {
        // Category becomes both productCategory and title, name both fullName and productName, and
        // amount totalAmount, price and marketPrice. The order returned by server.orders.add is
        // the one tests later change to alter what the app sees.
        Orders.Order o = new Orders.Order();
        o.productCategory = category;
        o.totalAmount = amount;
        o.orderStatus = status;
        o.fields.putAll(KailiServer.map("title", category, "fullName", name, "productName", name,
                "supplierName", "凯里文旅", "supplier", "凯里文旅", "supplierPhone", "0855-8221234", "price", amount,
                "marketPrice", amount, "quantity", 1, "date", "2027-01-08", "contactName", "杨秀英",
                "contactMobile", PHONE, "explain", "1份", "zcDateIn", "2027-01-08 09:00", "zcDateOut", "2027-01-10 09:00",
                "consignee", "杨秀英", "mobile", PHONE, "address", "凯里市韶山南路18号", "deliverFee", "0", "specific", "250g罐装",
                "passengerInfos", Collections.singletonList(KailiServer.map("name", "杨秀英", "credentials", "522601199003071239"))));
        return server.orders.add(o, PHONE);
    }

    /**
     * Unchecked cast: every list these tests read is taken to use DefaultAdapter, and the caller
     * chooses T.
     */
    @SuppressWarnings("unchecked")
    static <T> DefaultAdapter<T> adapter(RecyclerView list) {
        return (DefaultAdapter<T>) list.getAdapter();
    }

    /** Waits until the list shows count rows. */
    static void rows(RecyclerView list, int count) throws Exception {
        // Needs both non-null data and the exact count, so a list with more rows than expected
        // keeps waiting just as one with fewer does.
        waitFor(() -> adapter(list).getData() != null && adapter(list).getData().size() == count);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until from started a screen. */
    static void startedBy(Activity from) throws Exception {
        // Uses peek, which leaves the started intent in place for Screens.started to take next.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** A request to the stand-in as another of the member's devices would send it. */
    static void get(String pathAndQuery) throws Exception {
        // The base URL comes from the kailitour.server system property; if that is unset, the URL
        // starts with "null" and the constructor throws. The body is read to the end, so the
        // request has finished on the server before the method returns.
        try (InputStream in = new URL(System.getProperty("kailitour.server") + "/jk/" + pathAndQuery).openStream()) {
            while (in.read() >= 0) {
            }
        }
    }
}
