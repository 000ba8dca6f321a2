/*
 * Tells the host app that the user needs support through the SDK callback, when one is registered,
 * and then tracks the optional analytics event.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.GlassesOnSdk;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.PresentIntercomMessangerAction;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;

public class PresentIntercomActionHandler implements ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent actionEvent) {
        PresentIntercomMessangerAction action = (PresentIntercomMessangerAction) actionEvent;
        // An exception from the host callback or from tracking is caught and logged with its cause
        // wrapped, and it is not rethrown to the caller.
        try {
            // With no registered callback, only the event is tracked.
            if (GlassesOnSdk.getInstance(activity.getApplicationContext()).callback != null) {
                GlassesOnSdk.getInstance(activity.getApplicationContext()).callback.onUserNeedsSupport();
            }
            MixpanelTracker mixpanelTracker = MixpanelTracker.getInstance(activity.getApplicationContext());
            if (action.mixpanelEvent != null) {
                mixpanelTracker.trackEvent(action.mixpanelEvent);
            }
        } catch (Exception e) {
            LogDispatcher.error("PresentIntercomMessangerAction", "problem open intercom", new LogglyGeneralException("open intercom error", e));
        }
    }
}
