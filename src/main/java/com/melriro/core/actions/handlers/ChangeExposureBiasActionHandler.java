/*
 * Applies an exposure compensation change from an action to the camera, at most once while a
 * shared flag stays set. The handler sets the flag, builds a camera config that carries only the
 * exposure increment, posts it to the fragment's parameter thread and blocks until that thread
 * notifies. Requests that arrive while the flag is set are only logged.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.ChangeExposureBiasAction;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.camera.listeners.CameraFrameListener;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.specific.FlagHolder;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.ui.fragments.CameraFrameRunnable;

public class ChangeExposureBiasActionHandler implements ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent actionEvent) {
        ChangeExposureBiasAction action = (ChangeExposureBiasAction) actionEvent;
        // The singleton flag gates the whole change: once it is set to true below, every later
        // action is skipped until other code clears it.
        if (FlagHolder.getInstance().enabled) {
            LogDispatcher.debug("ChangeExposureBiasActionHandler", "skip change exposure action because it was received last frame");
        } else {
            LogDispatcher.debug("ChangeExposureBiasActionHandler", "addCompensationExposure " + action.incrementValue);
            FlagHolder.getInstance().enabled = true;
            final CameraFrameListener cameraFragment = ((CameraHost)activity).getCameraListener();
            float exposureValue = action.incrementValue;
            CameraFragment fragment = (CameraFragment) cameraFragment;
            if (!fragment.isVisible()) {
                LogDispatcher.warn(CameraFragment.TAG, "changeCurrentCamera but fragment isn't visible, skipping", null);
            } else {
                // Every other config field is null or zero, and the increment is the last
                // argument, so an increment of 1.5 reaches the camera as 1.5.
                CameraConfig config = new CameraConfig(null, 0, null, null, 0, 0, null, null, 0, exposureValue);
                // The parameter thread is created lazily on the first change and is then reused,
                // including by the focus handlers that post to the same fragment.
                if (fragment.cameraParametersThread == null) {
                    fragment.cameraParametersThread = fragment.new CameraParametersThread();
                }
                // post the change to the camera parameters thread and block until it is applied
                synchronized (fragment.cameraParametersThread) {
                    CameraFragment.CameraParametersThread parametersThread = fragment.cameraParametersThread;
                    parametersThread.handler.post(new CameraFrameRunnable(parametersThread, config));
                    try {
                        // wait releases the monitor on the thread object, so the parameter thread
                        // can take it and notify; an interrupt is only logged, and handle returns
                        // normally.
                        parametersThread.wait();
                    } catch (InterruptedException e) {
                        LogDispatcher.warn("CameraParametersThread", "wait was interrupted", null);
                    }
                }
            }
        }
    }
}
