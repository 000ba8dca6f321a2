/*
 * Begins the PD-analyze stage. It marks the camera output ready and clears its frameController,
 * refreshes orientation, hides the overlay and sets the global pdAnalyzeStarted flag. It then
 * plays the action's instruction with a StartPdAnalyzeRunnable as completion and logs an analytics
 * event. That runnable carries on with the processing instructions and next-page actions.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.StartPdAnalyzeAction;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sensor.OrientationListener;
import com.melriro.core.specific.SettingsFlag;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.ui.fragments.HideOverlayRunnable;

public class StartPdAnalyzeHandler implements com.melriro.core.actions.ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent action) {
        // Below, the camera listener, rather than the camera state, must be a CameraFragment, and
        // the activity must also implement OrientationListener.
        final StartPdAnalyzeAction castedAction = (StartPdAnalyzeAction) action;

        ((CameraFragment) ((CameraHost)activity).getCameraListener()).cameraOutput.ready = true;
        ((CameraFragment) ((CameraHost)activity).getCameraListener()).cameraOutput.frameController = null;

        ((OrientationListener)activity).onOrientationChanged();

        CameraFragment cameraFragment = (CameraFragment) ((CameraHost)activity).getCameraState();
        HideOverlayRunnable runnable = new HideOverlayRunnable(cameraFragment);
        cameraFragment.mainHandler.post(runnable);

        // Set before the instruction starts, so the flag is already true while the instruction
        // plays.
        SettingsFlag.instance.pdAnalyzeStarted = true;

        // If instructionAction has its own callback, PlayInstructionHandler.handle replaces this
        // StartPdAnalyzeRunnable with it, and the processing steps are not started from here.
        PlayInstructionHandler instructionsHandler = new PlayInstructionHandler(new StartPdAnalyzeRunnable(this,castedAction,activity));
        instructionsHandler.handle(activity,castedAction.instructionAction);

        // Tracked right after the instruction is started, not when it ends.
        MixpanelTracker mixpanelTracker = MixpanelTracker.getInstance(activity.getApplicationContext());
        mixpanelTracker.trackEvent("pv mobile pd analyze instructions", "", EventType.PV,
                Severity.SERENITY);


    }
}
