/*
 * Stores and reads entries in the default SharedPreferences. The runtime type of the value, or of
 * the default when reading, picks int or String storage.
 */
package com.landeza.admodule.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The application's default preferences, read and written by the value's type (int or String).
 */
public class SpUtils {
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Only Integer is stored as an int. Everything else, including null, Long or Boolean,
        // becomes String.valueOf text; null becomes "null".
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply commits in memory and writes to disk asynchronously, without reporting failure.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The default's type picks the getter. Reading a key that was stored with the other type
        // throws ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        // A default that is neither Integer nor String fails this cast.
        return sp.getString(key, (String) defaultValue);
    }
}
