/*
 * Switches the camera to focus on the screen centre by posting a fixed CameraConfig to the
 * fragment's CameraParametersThread and blocking until that thread object's monitor is notified.
 * The activity must be a CameraHost whose camera listener is a CameraFragment; otherwise the casts
 * throw ClassCastException.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.ChangeFocusToFocusOnScreenCenterAction;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.ui.fragments.CameraFrameRunnable;

public class FocusOnScreenCenterActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        ChangeFocusToFocusOnScreenCenterAction action = (ChangeFocusToFocusOnScreenCenterAction) event;
        CameraHost cameraHost = (CameraHost) activity;
        CameraFragment cameraFragment = (CameraFragment) cameraHost.getCameraListener();
        // An invisible fragment only gets a warning; no config is sent and nothing waits.
        if (!cameraFragment.isVisible()) {
            LogDispatcher.warn(CameraFragment.TAG, "changeCurrentCamera but fragment isn't visible, skipping", null);
        } else {
            CameraConfig cameraConfig = new CameraConfig(null, 3, null, null, 0, 0, null, null, 0, 0.0F);
            // The parameters thread is created on first use, as an inner instance bound to this
            // fragment.
            if (cameraFragment.cameraParametersThread == null) {
                cameraFragment.cameraParametersThread = cameraFragment.new CameraParametersThread();
            }
            // Posting and waiting inside the same monitor means any notify on this object, which
            // must itself hold the monitor, cannot arrive before wait has released it, so the
            // signal is not missed; if nothing notifies, this call blocks indefinitely.
            synchronized (cameraFragment.cameraParametersThread) {
                CameraFragment.CameraParametersThread cameraParametersThread = cameraFragment.cameraParametersThread;
                cameraParametersThread.handler.post(new CameraFrameRunnable(cameraParametersThread, cameraConfig));
                // block until the camera thread has applied the new parameters
                try {
                    // An interrupt ends the wait early and is only logged; the exception clears
                    // the thread's interrupt flag.
                    cameraParametersThread.wait();
                } catch (InterruptedException e) {
                    LogDispatcher.warn("CameraParametersThread", "wait was interrupted", null);
                }
            }
        }
    }
}
