/*
 * Reads and writes string and boolean values in a single SharedPreferences file. The file is
 * fetched again on each call through the Application context from RxUtils.
 */
package com.cytatix.wodada.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用默认SharedPreferences（包名_preferences）的读写
 */
public class PreferenceUtil {

    private static SharedPreferences getPreferences() {
        Context context = RxUtils.getContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply() updates the in-memory values at once, so getString sees them straight away, and
        // writes to disk in the background.
        getPreferences().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }
}
