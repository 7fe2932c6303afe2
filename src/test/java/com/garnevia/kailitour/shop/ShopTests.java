/*
 * Holds the helpers the shop tests share. call and address talk to the test server over HTTP for
 * setup, and signIn stores the member id the app reads. next and open turn the last intent a
 * screen started into the built screen. onTop, own, titles and texts find views and read their
 * text. texts flattens a view tree to one string, so assertions compare a screen as a single
 * value.
 */
package com.garnevia.kailitour.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import server.KailiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shop tests' common steps: a signed-in member of the stand-in, its calls, the next screen, views on any window. */
final class ShopTests {

    /**
     * The member's phone, used as the username in every server call.
     */
    static final String PHONE = "13812345678";

    private ShopTests() {
    }

    /** GET /jk/path?query on the stand-in (values given as name, value pairs); returns the body. */
    static String call(String path, String... kv) throws Exception {
        // The base comes from the kailitour.server system property; every pair ends with '&', so
        // the URL keeps a trailing '&', or a trailing '?' when there are no pairs.
        StringBuilder url = new StringBuilder(System.getProperty("kailitour.server")).append("/jk/").append(path).append('?');
        for (int i = 0; i < kv.length; i += 2) {
            // Only values are encoded; kv must hold whole pairs, since an odd count fails on kv[i
            // + 1].
            url.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        try (InputStream in = new URL(url.toString()).openStream()) {
            // The \A delimiter makes the whole body one token; an empty body would make next()
            // throw.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** Registers PHONE on the stand-in and stores what the login screen stores for it. */
    static void signIn(KailiServer server, Context context) throws Exception {
        // The value TestServer.logIn returns is stored as a string under "id" in the app's shared
        // preferences.
        SharedPreferenceUtil.putString(context, "id", String.valueOf(TestServer.logIn(PHONE, "阿妹")));
    }

    /** Keeps a shipping address for the member, as the address form sends it. */
    static void address(String consignee, String areaId, String detail) throws Exception {
        // Only consignee, area and street vary between calls; the contact phone and zip code are
        // fixed.
        call("user/add-receiver", "username", PHONE, "consignee", consignee, "phone", "13987654321",
                "zipCode", "556000", "areaId", areaId, "address", detail);
    }

    /** The screen from's last startActivity opens, of the class expected, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        return open(from, expected).get();
    }

    /** As next, keeping the screen's controller to pause and resume it. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start;
        // with none pending the intent is null and getComponent fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup takes the screen through create, start and resume, so it is shown before it is
        // returned.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The view with this id on the topmost window that has one (pop-ups and dialogs included). */
    @SuppressWarnings("unchecked")
    static <V extends View> V onTop(int id) {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        // Windows are scanned from the last name to the first, taking later windows as higher; the
        // result is null when no window has the id.
        for (int i = names.length - 1; i >= 0; i--) {
            View found = WindowManagerGlobal.getInstance().getRootView(names[i]).findViewById(id);
            if (found != null) {
                return (V) found;
            }
        }
        return null;
    }

    /** The screen's own view with this id, outside its lists' rows (which may reuse the id). */
    static View own(View root, int id) {
        // The root itself counts, so its own id can match.
        if (root.getId() == id) {
            return root;
        }
        // RecyclerView subtrees are never entered, so row views never match; the search is depth
        // first and returns the first hit.
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = own(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The product names a shop list shows, in order. */
    static String titles(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Only attached children are read, so rows scrolled away are missing; a row without
        // tv_title is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                out.append(texts(title));
            }
        }
        return out.toString();
    }

    /** Every text shown under view, joined by "|". */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE hides its whole subtree, so hidden panels add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Any TextView counts, buttons and edit fields included; each text gets a trailing
            // '|', so one text reads as "雷山银球茶|".
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
