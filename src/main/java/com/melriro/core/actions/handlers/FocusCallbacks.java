/*
 * Receives the outcome of an area focus request. Success logs the point and tracks a success
 * event, failure logs and tracks a failure event, and closing is only logged as a timeout. The
 * point and activity are kept so that the log line and the tracker's context come from the request
 * that created this object.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.graphics.Point;

import com.melriro.core.camera.CameraConfig;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.monitoring.AppMonitor;

public class FocusCallbacks implements CameraConfig.CameraCallback {

    public final Point point;
    public final Activity activity;

    public FocusCallbacks(ChangeFocusToFocusAreaActionHandler changeFocusToFocusAreaActionHandler, Point point, Activity activity) {
        this.point = point;
        this.activity = activity;
    }
    
    @Override
    public void onReady() {
        LogDispatcher.debug("f", "onFocusSuccess on area: " + point);
        MixpanelTracker.getInstance(activity.getApplicationContext()).trackEvent("focus on markers success", "", EventType.ACT, Severity.SERENITY);
        AppMonitor.getInstance();
    }

    @Override
    public void onClosed() {
        // Unlike the other two outcomes, onClosed tracks no analytics event.
        LogDispatcher.error("f", "onFocusTimeout", null);
    }

    @Override
    public void onError(Throwable error) {
        LogDispatcher.error("f", "onFocusFail", null);
        MixpanelTracker.getInstance(activity.getApplicationContext()).trackEvent("focus on markers failed", "", EventType.ACT, Severity.SERENITY);
        AppMonitor.getInstance();
    }

}
