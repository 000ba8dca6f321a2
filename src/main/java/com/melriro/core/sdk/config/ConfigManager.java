/*
 * Looks up configuration values, preferring a per-session in-memory map over values persisted
 * through LegacyPreferences. Both sources treat an empty string the same as a missing key. For
 * example, if the session holds "" for a key and the persistent store holds "1", the result is
 * "1".
 */
package com.melriro.core.sdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.LegacyPreferences;

import java.util.HashMap;
import java.util.Map;

public class ConfigManager {

    public static ConfigManager instance;
    public LegacyPreferences preferences;

    /**
     * Kept only in memory and starts empty, so its values last only as long as this instance does.
     */
    public Map<String, String> sessionConfig = new HashMap<>();


    public ConfigManager(Context context) {
        this.preferences = LegacyPreferences.getInstance(context);
    }

    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    /**
     * Returns null when neither source has a non-empty value.
     */
    public String getConfigValue(String key) {
        // first check session keys in case this session uses different values
        String sessionValue = sessionConfig.get(key);
        if (!TextUtils.isEmpty(sessionValue)) {
            LogDispatcher.info("a", "getConfigValue using per-session config " + sessionValue);
            return sessionValue;
        }
        // then check persistent keys
        String value = (preferences.preferences.getString(key, null));
        if (!TextUtils.isEmpty(value)) {
            LogDispatcher.info("a", "getConfigValue using persistent config " + value);
            return value;
        }
        return null;
    }

}
