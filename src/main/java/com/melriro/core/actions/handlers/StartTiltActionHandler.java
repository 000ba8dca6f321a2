/*
 * Starts a tilt capture session. It cancels the activity's stored action handler, resets tilt
 * progress, tracks analytics events, runs the optional instruction and assigns a new random
 * session id. If the camera is open with the preview running, it then schedules StartTiltRunnable
 * after the action's delay, and the runnable receives a map holding the picture count and series
 * limit.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.os.Handler;

import com.melriro.core.GlassesOnSdk;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.StartTiltAction;
import com.melriro.core.camera.CameraController;
import com.melriro.core.camera.listeners.CameraFrameListener;
import com.melriro.core.camera.utils.CameraErrorState;
import com.melriro.core.camera.utils.CameraParamsUtils;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyCameraException;
import com.melriro.core.sensor.OrientationListener;
import com.melriro.core.tilt.TiltProgress;
import com.melriro.core.tilt.TiltSession;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.activities.CameraInstructionsActivity;
import com.melriro.core.ui.fragments.CameraFragment;

import java.util.HashMap;
import java.util.UUID;

public class StartTiltActionHandler implements ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent actionEvent) {
        final StartTiltAction action = (StartTiltAction) actionEvent;
        CameraInstructionsActivity cameraInstructionsActivity = (CameraInstructionsActivity) activity;
        // The activity's stored action handler is cancelled first so its pending work does not
        // fire during the tilt; the field is cleared either way.
        if (cameraInstructionsActivity.actionHandler != null) {
            cameraInstructionsActivity.actionHandler.cancel();
        }
        cameraInstructionsActivity.actionHandler = null;
        ((OrientationListener) activity).onOrientationChanged();
        // Progress is reset to 0 before the new session begins, so a previous session's value is
        // not carried over.
        TiltProgress.getInstance().progress = 0.0;
        HashMap<String, Object> map = new HashMap<>();
        map.put("numOfPictures", action.numOfPictures);
        map.put("maxSeries", action.maxSeries);
        if (action.successMixpanelEvent != null) {
            MixpanelTracker.getInstance(activity.getBaseContext()).trackEvent(action.successMixpanelEvent);
        }
        MixpanelTracker.getInstance(activity.getBaseContext()).trackEvent("pv mobile tilt instructions", "", EventType.PV, Severity.SERENITY);
        if (action.analyticsEvent != null) {
            GlassesOnSdk.getInstance(activity.getApplicationContext());
        }
        if (action.instructionAction != null) {
            new PlayInstructionHandler().handle(activity, action.instructionAction);
        }
        // A fresh random UUID for each start distinguishes this session from earlier ones.
        TiltSession.getInstance().sessionId = UUID.randomUUID();
        CameraParamsUtils.getInstance();
        final CameraFrameListener cameraFragment = ((CameraHost) activity).getCameraListener();
        CameraController cameraSession = ((CameraFragment) cameraFragment).cameraSession;
        // A missing session or paused preview aborts here, after the events and instruction above
        // have already run; the error log carries the last recorded camera error.
        if (cameraSession == null || cameraSession.previewPaused) {
            LogDispatcher.error("StartTiltActionHandler", "StartTiltActionHandler handle called but camera is closed", new LogglyCameraException("StartTiltActionHandler handle called but mImageReader is null, attached stacktrace of closeCamera", CameraErrorState.getInstance().lastError));
            return;
        }
        final HashMap<String, Object> finalMap = map;
        // new Handler() binds to the calling thread's looper, so handle must run on a thread that
        // has one; postDelayed reads the delay in milliseconds.
        new Handler().postDelayed(new StartTiltRunnable(this, activity, action, finalMap), action.delayBeforeStartCapture);
    }
}
