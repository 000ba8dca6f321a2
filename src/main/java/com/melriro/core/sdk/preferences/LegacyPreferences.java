/*
 * Singleton wrapper over a private SharedPreferences file with the same name that SdkPreferences
 * opens, offering string reads and writes. SdkPreferences reaches it through getInstance and also
 * edits its preferences field directly.
 */
package com.melriro.core.sdk.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.melriro.core.sdk.logs.LogDispatcher;

/**
 * The previous preferences store.
 */
@Deprecated
public class LegacyPreferences {

    public static LegacyPreferences instance;
    public SharedPreferences preferences;

    /**
     * The context passed on the first call fixes the instance; contexts passed on later calls are
     * ignored.
     */
    public static LegacyPreferences getInstance(Context context) {
        if (instance == null)
            instance = new LegacyPreferences(context);
        return instance;
    }

    public LegacyPreferences(Context context) {
        preferences = context.getSharedPreferences("glasseson", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key,null);
    }

    public final void setString(String key, String value, boolean useApply) {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            // apply schedules the disk write and returns at once, while commit blocks until the
            // write finishes.
            if (useApply) {
                editor.apply();
            } else {

                editor.commit();
            }
        } catch (Exception e) {
            // Failures are logged together with the key and value rather than thrown to the
            // caller.
            LogDispatcher.error(
                    "b",
                    "setStringPreference key [" + key + "] value [" + value + "] error",
                    e);
        }
    }
}
