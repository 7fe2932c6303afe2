package com.garnevia.kailitour.food;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.robolectric.RuntimeEnvironment;

import server.KailiServer;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the food and entertainment tests. */
final class Steps {

    static final String PHONE = "13985501234";

    private Steps() {
    }

    /** A member registered in the stand-in and signed in on the device, as LoginActivity leaves it. */
    static void signIn(KailiServer server, Context context) throws Exception {
        get("register/send-code.jhtml?mobile=" + PHONE);
        get("register/add-vip.jhtml?mobile=" + PHONE + "&pwd=kaili123&pwdRepeat=kaili123&code="
                + server.accounts.sentCode(PHONE));
        SharedPreferenceUtil.putString(context, "phone", PHONE);
        SharedPreferenceUtil.putBoolean(context, "isLogin", true);
    }

    private static void get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("kailitour.server") + "/jk/" + path)
                .openConnection();
        try (InputStream in = c.getInputStream()) {
            while (in.read() >= 0) {
            }
        }
    }

    /** The row view at position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen (or dial) the app started, or null. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
