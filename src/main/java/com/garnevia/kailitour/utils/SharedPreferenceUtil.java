/*
 * Reads and writes string and boolean values in the private preference file named "cache". Every
 * call fetches the SharedPreferences through getSp, and SharedPreferencesUtils uses the same
 * getSp, so both classes see one set of keys.
 */
package com.garnevia.kailitour.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存，和 SharedPreferencesUtils 共用同一个文件
 */
public class SharedPreferenceUtil {

    /**
     * Package-private so that SharedPreferencesUtils reaches the same file. Changing the name
     * points every read at a different file, where earlier values are not found.
     */
    static final String FILE_NAME = "cache";

    static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() changes the in-memory values at once and writes to disk in the background, so a
        // following getString already sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
