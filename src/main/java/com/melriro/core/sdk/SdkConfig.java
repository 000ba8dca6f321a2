/*
 * Counts started activities through the application's lifecycle callbacks to tell foreground from
 * background, and notifies every registered callback on each change. The first register call
 * creates the singleton and attaches it to the application. getInstance goes through register, so
 * either can be called first. Only start and stop events matter; the other lifecycle methods do
 * nothing.
 */
package com.melriro.core.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide SDK state: tells whether the host app is in the background (counting started
 * activities) and tells the registered callbacks when that changes; also holds the run-time
 * switches read by the camera and sound code.
 */
public class SdkConfig implements Application.ActivityLifecycleCallbacks {

    public interface ActivityCallbacks {
        void onBecameBackground(Activity activity);

        void onBecameForeground(Activity activity);
    }

    public static class Flags {
        public boolean keepCameraRunning;
    }

    public static SdkConfig instance;
    public static final Flags flags = new Flags();

    /**
     * Keyed by name, so registering under an existing key replaces the earlier callback. HashMap
     * gives no order in which the callbacks are called.
     */
    public final Map<String, ActivityCallbacks> callbacks = new HashMap<>();
    /**
     * Starts true, so the very first started activity counts as a move to the foreground.
     */
    public boolean inBackground = true;
    public boolean frameSendingStopped;
    public boolean isDemoMode;
    private int startedActivities;

    /**
     * Registers once per process; later calls keep the first registration.
     */
    public static SdkConfig register(Application application) {
        if (instance == null) {
            instance = new SdkConfig();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static SdkConfig getInstance(Application application) {
        return register(application);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counted on every start, but the callbacks run only when the state flips from background.
        startedActivities++;
        if (inBackground) {
            inBackground = false;
            for (ActivityCallbacks callback : callbacks.values()) {
                callback.onBecameForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Guarded so that a stop without a matching start, such as an activity started before
        // registration, cannot drive the count below zero.
        if (startedActivities > 0) {
            startedActivities--;
        }
        // Example: A starts (1), B starts (2), A stops (1), still foreground; B stops (0), and the
        // background callbacks run with B.
        if (startedActivities == 0 && !inBackground) {
            inBackground = true;
            for (ActivityCallbacks callback : callbacks.values()) {
                callback.onBecameBackground(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
