/*
 * Collects static helpers: MD5 request signatures built from APPKEYS plus an account and an
 * optional user name, regex checks for mobile numbers and postal codes, a screen-width lookup,
 * text truncation by character width, stream-to-string reading, and a shared thread pool. Every
 * signing method hashes "gds=" + APPKEYS + account, sometimes followed by a user name, through
 * MD5.getMessageDigest. They differ only in which parts follow and in how the result is joined to
 * a URL.
 */
package com.garnevia.kailitour.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    private static final String APPKEYS = "YOUR_APP_KEY";

    /**
     * Starts the query string with "?", so urlStr must not already carry one; signTheUrlTwo is the
     * variant that joins with "&" for URLs that already have a query.
     */
    public static String signTheUrl(String urlStr, String account) {
        String str = "gds=" + APPKEYS + account;
        String strsign = MD5.getMessageDigest(str.getBytes());
        LogUtil.e("sign=" + strsign);
        return urlStr + "?appkeys=" + APPKEYS + "&account=" + account + "&sign=" + strsign;
    }
    public static String signTheUrlTwo(String urlStr, String account) {
        String str = "gds=" + APPKEYS + account;
        String strsign = MD5.getMessageDigest(str.getBytes());
        LogUtil.e("sign=" + strsign);
        return urlStr + "&appkeys=" + APPKEYS + "&account=" + account + "&sign=" + strsign;
    }
    /**
     * The hash covers account then username with no separator, e.g. account "a1" and user "bob"
     * hash "gds=" + APPKEYS + "a1bob"; username is appended to the URL unencoded.
     */
    public static String signTheUrlForOrder(String urlStr, String account,String username) {
        String str = "gds=" + APPKEYS + account + username;
        String strsign = MD5.getMessageDigest(str.getBytes());
        LogUtil.e("sign=" + strsign);
        return urlStr + "&appkeys=" + APPKEYS + "&account=" + account + "&username=" + username + "&sign=" + strsign;
    }

    // 字符串sign值被返回
    public static String sign(String admin) {
        String str = "gds=" + APPKEYS + admin;
        return MD5.getMessageDigest(str.getBytes());
    }
    /**
     * Gives the same hash as signTheUrlForOrder when order is the user name, and sign(admin)
     * matches the sign parameter of signTheUrl when admin is the account.
     */
    public static String sign(String admin, String order) {
        String str = "gds=" + APPKEYS + admin + order;
        return MD5.getMessageDigest(str.getBytes());
    }
    public static boolean isMobileNO(String mobiles) {
        // Matches 11-digit numbers beginning 13 plus any digit, 15 plus a digit other than 4, or
        // 180 or 185-189, then eight digits; matches() requires the whole string to fit.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
    public static boolean isPostalcode(String postalcode) {
        // matches() demands exactly six digits, so "12345" and "1234567" both fail.
        Pattern p = Pattern.compile("[0-9]{6}");
        Matcher m = p.matcher(postalcode);
        return m.matches();
    }

    /**
     * Reads the global Constants.account rather than a parameter, so the result changes if that
     * field is reassigned.
     */
    public static String getSign(String userName) {
        String tempsign = "gds=" + APPKEYS + Constants.account + userName;
        String sign = MD5.getMessageDigest(tempsign.getBytes());
        LogUtil.e("sign=" + sign);
        return sign;
    }
    public static String getSign() {
        String tempsign = "gds=" + APPKEYS + Constants.account;
        String sign = MD5.getMessageDigest(tempsign.getBytes());
        LogUtil.e("sign=" + sign);
        return sign;
    }
    /**
     * Returns a ready query fragment "appkeys=...&account=...&sign=..." with no leading "?" or
     * "&"; context is not read.
     */
    public static String getSign(Context context) {
        String sign = "appkeys=" + APPKEYS + "&account=" + Constants.account;
        sign += "&sign=" + sign(Constants.account);
        LogUtil.e("sign=" + sign);

        return sign;
    }

    /**
     * Pixel width from the current display metrics, so it follows the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * Created when the class loads and shared by every caller; while all six threads are busy,
     * further tasks wait in the pool's queue.
     */
    public static ExecutorService pool = Executors.newFixedThreadPool(6);


    // 处理字符长度
    public static String handleText(String content, int length) {
        if (!TextUtils.isEmpty(content)) {
            int curIndex = 0;
            int curLength = 0;
            for (int i = 0; i < content.length(); i++) {
                if (content.charAt(i) < 0x80) {
                    curLength++;
                } else {
                    curLength += 2;
                }
                if (length == curLength || ((content.charAt(i) >= 0x80) && (length + 1 == curLength))) {
                    curIndex = i;
                }
            }
            // If no index matched, curIndex stays 0 and the result is just "...", e.g. for length
            // 0 on any non-empty text.
            if (curLength > length) {
                content = content.substring(0, curIndex) + "...";
            }
        }
        return content;
    }
    public static String converStraemToString(InputStream inputStream) {
        // Decodes with the platform default charset; readLine drops line terminators, so lines are
        // joined with no separator.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder result = new StringBuilder();
        try {
            String line = null;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }


}
