/*
 * Holds VerticalListener, the callback VerticalDetector uses to reach the current activity's
 * camera state. It resolves the camera output and fragment through a CameraHost activity, reports
 * background status from SdkConfig, and plays the instruction chosen by
 * VerticalDetector.lastOrientation.
 */
package com.melriro.core.sensor;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.InstructionAction;
import com.melriro.core.camera.output.FrameOutput;
import com.melriro.core.sdk.SdkConfig;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;

import java.lang.ref.WeakReference;

public class VerticalSensorController {

    public static VerticalSensorController instance;

    public static class VerticalListener implements SensorCallback {
        /**
         * Weak, so the listener does not keep the activity alive; every method checks get() for
         * null again.
         */
        public WeakReference<Activity> activityRef;
        public ActionEvent[] actions;

        public VerticalListener(Activity src, ActionEvent[] actions) {
            activityRef = new WeakReference<Activity>(src);
            this.actions = actions;
        }

        public final FrameOutput getCameraOutput() {
            // Assumes the host's camera listener is a CameraFragment; a missing activity or one
            // that is not a host yields null.
            if (activityRef != null && activityRef.get() != null && activityRef.get() instanceof CameraHost) {
                CameraFragment cf = (CameraFragment) ((CameraHost) activityRef.get()).getCameraListener();
                return cf.cameraOutput;
            } else {
                return null;
            }
        }

        public final boolean isAppInBackground() {
            if (activityRef != null && activityRef.get() != null) {
                SdkConfig config = SdkConfig.getInstance(activityRef.get().getApplication());
                return config.inBackground;
            } else {
                // An activity that has been collected counts as background, so VerticalDetector
                // skips all of its side effects.
                return true;
            }
        }

        public final void runPendingAction() {
            if (activityRef != null && activityRef.get() != null && activityRef.get() instanceof CameraHost) {
                if (actions != null && actions.length > 0) {
                    InstructionAction action;
                    // lastOrientation is only ever 0 or 1, so at least two actions are needed
                    // here, and each chosen one must be an InstructionAction.
                    if (actions.length > 1) {
                        // with more than one action, run the one for the last orientation
                        action = (InstructionAction) actions[VerticalDetector.lastOrientation];
                    } else {
                        action = (InstructionAction) actions[0];
                    }
                    CameraFragment cameraFragment = (CameraFragment) ((CameraHost) activityRef.get()).getCameraState();
                    cameraFragment.playInstruction(action, null);
                }
            }
        }
    }
}
