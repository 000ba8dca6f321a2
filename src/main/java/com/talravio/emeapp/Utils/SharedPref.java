/*
 * Static wrapper over the app's default SharedPreferences. init must run before any read, write,
 * remove or clearAll, because they all use the field it sets. Set, Integer and boolean writes
 * commit synchronously, String writes go through SharedPrefsWriter, and remove and clearAll apply
 * asynchronously.
 */
package com.talravio.emeapp.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

public class SharedPref {

    // Shared Preference attributes
    private static SharedPreferences mSharedPref;

    /**
     * Private default constructor to prevent external initialization of uninitialized object
     */
    private SharedPref() {
    }

    /**
     * Only the first call sets the field; later calls keep that first instance, even when given a
     * different Context.
     */
    public static void init(Context context) {
        if (mSharedPref == null) {
            mSharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    public static String read(String key, String defValue) {
        return mSharedPref.getString(key, defValue);
    }

    public static Set<String> read(String key, Set<String> defValues) {
        return mSharedPref.getStringSet(key, defValues);
    }

    public static boolean read(String key, boolean defValue) {
        return mSharedPref.getBoolean(key, defValue);
    }

    /**
     * getInt throws ClassCastException if the key holds a non-int value.
     */
    public static Integer read(String key, int defValue) {
        return mSharedPref.getInt(key, defValue);
    }

    public static void write(String key, Set<String> value) {
        mSharedPref.edit().putStringSet(key, value).commit();
    }

    public static void write(String key, String value) {
        SharedPrefsWriter.saveString(mSharedPref, key, value);
    }

    /**
     * value is unboxed, so a null Integer throws NullPointerException.
     */
    public static void write(String key, Integer value) {
        mSharedPref.edit().putInt(key, value).commit();
    }

    public static void write(String key, boolean value) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void remove(String key) {
        // apply updates the in-memory values at once and writes to disk in the background.
        mSharedPref.edit().remove(key).apply();
    }

    public static void clearAll() {
        mSharedPref.edit().clear().apply();
    }
}
