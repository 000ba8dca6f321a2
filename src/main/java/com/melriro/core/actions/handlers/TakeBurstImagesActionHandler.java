/*
 * Starts a burst capture. After optional analytics tracking and a new test id, it builds a front
 * camera SimpleCameraConfig from the action, hands it to the activity's CameraCallback and plays
 * the first instruction sound one second later.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.os.Handler;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.TakeBurstImagesAction;
import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.pages.entities.camera.SimpleCameraConfig;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.id.IdentityClient;
import com.melriro.core.ui.abstractionlayer.CameraCallback;

public class TakeBurstImagesActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        TakeBurstImagesAction action = (TakeBurstImagesAction) event;
        if (action.mixpanelEvent != null) {
            MixpanelTracker.getInstance(activity.getApplicationContext()).trackEvent(action.mixpanelEvent);
        }
        IdentityClient.getInstance(activity.getApplicationContext()).generateNewTestId();
        com.google.firebase.crashlytics.internal.stacktrace.a.getInstance().reset();
        // The argument after imagesNum's predecessor requestUrl is 1000 / framesPerSecond
        // truncated to int, milliseconds per frame: 10 fps gives 100 and 3 fps gives 333; 0 fps
        // gives infinity, which casts to Integer.MAX_VALUE.
        SimpleCameraConfig cameraConfig = new SimpleCameraConfig(CameraMode.front_camera, 1, action.previewResolutionWidth, action.previewResolutionHeight, action.cropMode, action.compressPercent, action.scaleDownResolutionWidth, action.scaleDownResolutionHeight, action.requestUrl, (int) (1f / action.framesPerSecond * 1000f), action.imagesNum, action.shouldDetectFace);
        // An activity that is not a CameraCallback gets no capture and no sound, though tracking
        // and the new test id have already happened.
        if (activity instanceof CameraCallback) {
            ((CameraCallback) activity).onCameraResult(cameraConfig);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one; the sound is posted 1000 ms after onCameraResult returns.
            new Handler().postDelayed(new BurstImagesSoundRunnable(this, activity, action), 1000L);
        }
    }
}
