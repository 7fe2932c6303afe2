package com.garnevia.kailitour.transport;

import android.content.Context;

import com.garnevia.kailitour.utils.SharedPreferenceUtil;

import java.io.InputStream;
import java.net.URL;

import server.KailiServer;

/** A member signed up in the stand-in and logged in on the device, as the login screen leaves it. */
final class Member {

    private Member() {
    }

    static void logIn(Context context, KailiServer server, String phone) throws Exception {
        String base = System.getProperty("kailitour.server") + "/jk/register/";
        get(base + "send-code.jhtml?mobile=" + phone);
        get(base + "add-vip.jhtml?mobile=" + phone + "&pwd=abc123&pwdRepeat=abc123&nickname=kaili&code="
                + server.accounts.sentCode(phone));
        SharedPreferenceUtil.putString(context, "phone", phone);
        SharedPreferenceUtil.putBoolean(context, "isLogin", true);
    }

    private static void get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            while (in.read() >= 0) {
            }
        }
    }
}
