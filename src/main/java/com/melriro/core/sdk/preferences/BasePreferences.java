/*
 * Base class that opens the private SharedPreferences file prefs_key and exposes it to subclasses
 * through the public sharedPreferences field.
 */
package com.melriro.core.sdk.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class BasePreferences {

    public SharedPreferences sharedPreferences;

    public BasePreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("prefs_key", Context.MODE_PRIVATE);
    }
}
