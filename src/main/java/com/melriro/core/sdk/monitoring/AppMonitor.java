/*
 * Process-wide singleton that keeps counters and last-seen timestamps for app lifecycle and
 * orientation events. VerticalDetector feeds it orientation events, and all of its state sits in
 * public fields.
 */
package com.melriro.core.sdk.monitoring;

import java.util.Date;

public class AppMonitor {

    public static AppMonitor instance;
    public Date lastForegroundTime;
    public Date lastBackgroundTime;
    public Date lastVerticalTime;
    public Date lastNotVerticalTime;
    public int foregroundCount;
    public int backgroundCount;
    public int verticalCount;
    public int timeoutCount;

    public AppMonitor() {

    }

    /**
     * Created on the first call and reused on every later call.
     */
    public static AppMonitor getInstance() {
        if (instance == null)
            instance = new AppMonitor();
        return instance;
    }

    public void recordLifecycleEvent (AppLifecycleEvent event) {
        switch (event) {
            case GO_TO_BACKGROUND:
                // Only the background transition increments a counter; the foreground case just
                // refreshes its timestamp.
                backgroundCount++;
                lastBackgroundTime = new Date();
                break;
            case RETURN_TO_FORGROUND:
                lastForegroundTime = new Date();
                break;
        }
    }

    public void recordOrientationEvent(OrientationEvent event) {
        switch (event) {
            case GO_TO_VERTICAL:
                // VerticalDetector reports GO_TO_VERTICAL only on entering the vertical state but
                // NOT_VERTICAL on every non-vertical reading, so verticalCount counts entries
                // while lastNotVerticalTime tracks the latest such reading.
                verticalCount++;
                lastVerticalTime = new Date();
                break;
            case NOT_VERTICAL:
                lastNotVerticalTime = new Date();
                break;
        }
    }
}
