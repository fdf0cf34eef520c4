/*
 * Gives static access to the app's default shared preferences: a string read with a fallback and a
 * boolean write, each call fetching the store again.
 */
package com.smsbackupandroid.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Reads and writes the app's shared preferences. */
public class SettingsHelper {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply() saves to disk in the background, but readers in the same process see the new
        // value at once.
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
