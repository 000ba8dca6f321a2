/*
 * Ends the SDK on the server's request: the action's optional analytics event is tracked first,
 * then SdkController closes the SDK with reason CLOSED_FROM_SERVER.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.ExitApplicationAction;
import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.sdk.SdkController;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;

public class ExitApplicationActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        ExitApplicationAction action = (ExitApplicationAction) event;
        MixpanelTracker mixpanelTracker = MixpanelTracker.getInstance(activity.getApplicationContext());
        TrackedEvent trackedEvent = action.mixpanelEvent;
        // A null event skips only the tracking; closeSdk still runs.
        if (trackedEvent != null) {
            mixpanelTracker.trackEvent(trackedEvent);
        }
        SdkController.getInstance(activity.getApplicationContext()).closeSdk(GlassesOnSdkCloseReason.CLOSED_FROM_SERVER);
    }
}
