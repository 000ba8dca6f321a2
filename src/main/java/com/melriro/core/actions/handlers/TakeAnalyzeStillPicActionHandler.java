/*
 * Deprecated handler that prepares still picture capture and analysis on the camera screen. It
 * builds a new StillsPicCameraHandler with upload parameters and, for low resolution actions,
 * changes the preview size through the fragment's CameraParametersThread, blocking until that
 * thread object's monitor is notified. It finally installs the new handler as the frame controller
 * of both the fragment and CurrentSession. The activity must be a CameraHost whose listener is a
 * CameraFragment.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.util.Size;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.TakeAnalyzeStillPicAction;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.camera.listeners.CameraFrameListener;
import com.melriro.core.frames.controllers.StillsPicCameraHandler;
import com.melriro.core.frames.process.RotateCropSquareAction;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.specific.CurrentSession;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.ui.fragments.CameraFrameRunnable;

import java.util.HashMap;

@Deprecated
public class TakeAnalyzeStillPicActionHandler implements ActionExecutor {
    /**
     * Replaced on every handle call; the handler created last is the one installed.
     */
    public StillsPicCameraHandler controller;

    @Override
    public void handle(Activity activity, ActionEvent event) {
        TakeAnalyzeStillPicAction action = (TakeAnalyzeStillPicAction) event;
        HashMap<String, Object> extraParams = new HashMap<>();
        // Both keys get the same count: numberOfImages 5 yields numOfPictures 5 and maxSeries 5.
        extraParams.put("numOfPictures", action.numberOfImages);
        extraParams.put("maxSeries", action.numberOfImages);
        CameraHost cameraHost = (CameraHost) activity;
        CameraFrameListener cameraListener = cameraHost.getCameraListener();
        // The upload URL is the configured host concatenated directly with urlRequest.
        controller = new StillsPicCameraHandler(activity, new RotateCropSquareAction(), action.compressPercent, ConfigReader.getInstance(activity.getApplicationContext()).getHost() + action.urlRequest, extraParams);
        Size size = new Size(action.previewResolutionWidth, action.previewResolutionHeight);
        CameraFragment cameraFragment = (CameraFragment) cameraListener;
        // High resolution actions skip the resolution change; the camera keeps its current setup
        // but still gets the new controller below.
        if (!action.isHighRes) {
            int width = size.getWidth();
            int height = size.getHeight();
            Size size1 = new Size(width, height);
            if (!cameraFragment.isVisible()) {
                LogDispatcher.warn(CameraFragment.TAG, "changeCurrentCamera but fragment isn't visible, skipping", null);
            } else {
                CameraConfig cameraConfig = new CameraConfig(null, 0, null, size1, 0, 0, null, null, 0, 0.0F);
                if (cameraFragment.cameraParametersThread == null) {
                    cameraFragment.cameraParametersThread = cameraFragment.new CameraParametersThread();
                }
                // Posting and waiting under the same monitor stops a notify from the camera thread
                // from arriving before wait; without one the call blocks indefinitely, and an
                // interrupt is only logged.
                synchronized (cameraFragment.cameraParametersThread) {
                    CameraFragment.CameraParametersThread cameraParametersThread = cameraFragment.cameraParametersThread;
                    cameraParametersThread.handler.post(new CameraFrameRunnable(cameraParametersThread, cameraConfig));
                    // block until the camera thread has applied the new parameters
                    try {
                        cameraParametersThread.wait();
                    } catch (InterruptedException e) {
                        LogDispatcher.warn("CameraParametersThread", "wait was interrupted", null);
                    }
                }
            }
        }
        // With no camera output or no frame controller yet, the new handler is installed and
        // stored in CurrentSession in one step.
        if (cameraFragment.cameraOutput == null || cameraFragment.cameraOutput.frameController == null) {
            cameraFragment.setFrameController(CurrentSession.getInstance().frameController = controller);
        }
        // After that branch the stored controller is the new handler, so equals is true and
        // nothing repeats; otherwise the freshly built handler is unequal unless equals is
        // overridden, so it is installed here. CurrentSession's frameController must be non-null
        // whenever the first branch was skipped.
        if (!CurrentSession.getInstance().frameController.equals(controller)) {
            cameraFragment.setFrameController(CurrentSession.getInstance().frameController = controller);
        }
    }
}
