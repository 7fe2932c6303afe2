package com.garnevia.kailitour.food;

import android.content.Context;

import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import server.KailiServer;

/** A member registered in the stand-in and signed in on the device, as LoginActivity leaves it. */
final class Member {

    static final String PHONE = "13985501234";

    private Member() {
    }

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
}
