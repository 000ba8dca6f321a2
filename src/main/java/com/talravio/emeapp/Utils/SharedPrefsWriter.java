/*
 * Stores one string under a key with commit(), which writes synchronously and blocks the calling
 * thread until the write ends.
 */
package com.talravio.emeapp.Utils;

import android.content.SharedPreferences;

public final class SharedPrefsWriter {

    public static void saveString(SharedPreferences pref, String key, String value) {
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, value);
        edit.commit();
    }

}
