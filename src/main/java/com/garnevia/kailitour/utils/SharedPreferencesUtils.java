/*
 * Stores and loads single values in the shared "cache" file, picking the typed put or get call
 * from the runtime class of the value or of the default. setParam and getParam should be used with
 * the same type for one key, because SharedPreferences keeps the type each value was stored with.
 */
package com.garnevia.kailitour.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按值的类型存取，文件同 SharedPreferenceUtil
 */
public class SharedPreferencesUtils {

    /**
     * Any type other than Integer, Boolean, Float or Long, such as Double, is stored as its
     * toString() text. A null value passes a null string, which SharedPreferences treats as
     * removing the key.
     */
    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = SharedPreferenceUtil.getSp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * 返回值的类型和默认值相同
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        // Defaults that are not Integer, Boolean, Float or Long are read as strings, so a null
        // default returns the stored string or null.
        SharedPreferences sp = SharedPreferenceUtil.getSp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }
}
