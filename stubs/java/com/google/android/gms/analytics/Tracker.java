// Stand-in for Google Analytics' Tracker (play-services-analytics-impl, not served): an analytics stand-in, sends nothing.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> params = new HashMap<>();

    public void set(String key, String value) {
        params.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    /** Sends a hit; the stand-in sends nothing. */
    public void send(Map<String, String> hit) {
    }
}
