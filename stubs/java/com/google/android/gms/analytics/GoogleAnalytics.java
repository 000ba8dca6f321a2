// Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics-impl, not served): an analytics stand-in, sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker configured from the given xml resource; the stand-in reads no configuration. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
