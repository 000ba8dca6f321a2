package com.amazon.payments.hosted.mobile;

import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Wrapper class around the android shared preferences in order to synchronize the reads and writes.
 */
public class PreferencesStore {

    /**
     * Direct access to prefs bypasses this object's lock, so callers synchronize on the store
     * itself, as shouldPublish does.
     */
    public SharedPreferences prefs;

    public PreferencesStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    //Getters and setters are synchronized to avoid read/write inconsistencies.
    public synchronized String getValue(String key) {
        return this.prefs.getString(key, null);
    }

    public synchronized void clearAll() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // commit writes synchronously, so the change is on disk before the lock is released.
        editor.commit();
    }

    public synchronized void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public synchronized void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Calculates size of records in the preferences.
     *
     * @return size of the records stored
     * @throws UnsupportedEncodingException
     */
    public synchronized long sizeInBytes() throws
            UnsupportedEncodingException {
        StringBuilder recordString = new StringBuilder();
        Map<String, ?> allPrefs = prefs.getAll();
        // The size counts only the values' string forms, not the keys; the stored deadline long
        // counts too, as its decimal digits.
        if (allPrefs != null) {
            for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
                recordString.append(entry.getValue().toString());
            }
            return recordString.toString().getBytes("UTF-8").length;
        }
        return 0L;
    }

    public synchronized boolean contains(String key) {
        return this.prefs.contains(key);
    }

}
