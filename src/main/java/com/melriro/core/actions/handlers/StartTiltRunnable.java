/*
 * Builds a tilt capture from a start-tilt action and hands it to the camera fragment when run. The
 * constructor only stores the activity, action and parameter map. Run reads the action's fields
 * and prefixes its request path with the configured host. It then installs the capture as the
 * fragment's frame controller before starting the camera output listener.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.models.StartTiltAction;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.tilt.TiltCapture;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;

import java.util.HashMap;

public class StartTiltRunnable implements Runnable {
    public final Activity activity;
    public final StartTiltAction startTiltAction;
    public final HashMap tiltParams;

    public StartTiltRunnable(StartTiltActionHandler startTiltActionHandler, Activity activity, StartTiltAction action, HashMap tiltParams) {
        this.activity = activity;
        this.startTiltAction = action;
        this.tiltParams = tiltParams;
    }

    @Override
    public void run() {
        // The request URL is the configured host joined directly to the action's path, with no
        // separator added between them.
        TiltCapture tiltCapture = new TiltCapture(activity, startTiltAction.compressPercent, tiltParams, startTiltAction.cropMode,
                startTiltAction.cropArea, startTiltAction.processingInstructionActions,
                ConfigReader.getInstance((activity.getApplicationContext())).getHost() + startTiltAction.requestUrl,
                startTiltAction.delayBetweenPictures, startTiltAction.showProcessingPageActions);

        // The activity must implement CameraHost and return a CameraFragment as its listener;
        // otherwise either cast throws ClassCastException.
        CameraFragment cameraFragment = (CameraFragment) ((CameraHost) activity).getCameraListener();
        // The controller is installed before output starts, so frames delivered after starting go
        // to this capture.
        cameraFragment.setFrameController(tiltCapture);
        cameraFragment.startCameraOutputListener();
    }
}
