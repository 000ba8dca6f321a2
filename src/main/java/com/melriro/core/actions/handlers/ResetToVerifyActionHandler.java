/*
 * Restarts the flow at the verify step: the Orchestrator is reset, the camera instructions screen
 * is started again with the session id, camera page and actions kept in CurrentSession, and the
 * action's optional analytics event is tracked last.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.Orchestrator;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.ResetToVerifyAction;
import com.melriro.core.pages.entities.camera.CameraConfig;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;
import com.melriro.core.specific.CurrentSession;
import com.melriro.core.ui.ActivityNavigator;

public class ResetToVerifyActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        ResetToVerifyAction action = (ResetToVerifyAction) event;
        Orchestrator.getInstance().reset();
        // These three values are read after the reset, so they are whatever the reset leaves in
        // CurrentSession.
        String sessionId = CurrentSession.getInstance().sessionId;
        CameraConfig cameraPage = CurrentSession.getInstance().cameraPage;
        ActionEvent[] actionEvents = CurrentSession.getInstance().actions;
        ActivityNavigator.getInstance().startCameraInstructions(activity, sessionId, cameraPage, actionEvents);
        MixpanelTracker mixpanelTracker = MixpanelTracker.getInstance(activity.getApplicationContext());
        TrackedEvent trackedEvent = action.mixpanelEvent;
        // A null event skips tracking only; navigation has already been started.
        if (trackedEvent != null) {
            mixpanelTracker.trackEvent(trackedEvent);
        }
    }
}
