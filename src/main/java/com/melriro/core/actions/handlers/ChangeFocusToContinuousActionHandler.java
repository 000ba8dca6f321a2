/*
 * Switches the camera to continuous focus unless a focus run is already in progress. When the
 * fragment is visible, a camera config whose only non-empty value is its second argument is posted
 * to the fragment's parameter thread, and the caller blocks until it is notified. While focus is
 * idle, the optional analytics event is tracked even if the fragment was hidden and nothing was
 * posted.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.util.Log;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.ChangeFocusToContinousAction;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.camera.listeners.CameraFrameListener;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.monitoring.AppMonitor;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.ui.fragments.CameraFrameRunnable;

public class ChangeFocusToContinuousActionHandler implements ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent actionEvent) {
        ChangeFocusToContinousAction action = (ChangeFocusToContinousAction) actionEvent;
        Log.i("ActionHandler", "ChangeFocusToContinousActionHandler");

        final CameraFrameListener cameraFragment = ((CameraHost)activity).getCameraListener();
        // A focus run in progress makes the whole action a no-op, tracking included, so that run
        // is left alone.
        if (!((CameraFragment)cameraFragment).isFocusInProgress()) {
            CameraFragment fragment = (CameraFragment) cameraFragment;
            if (!fragment.isVisible()) {
                LogDispatcher.warn(CameraFragment.TAG, "changeCurrentCamera but fragment isn't visible, skipping", null);
            } else {
                // The second argument is 1 here, where the exposure handler passes 0 and the area
                // focus handler passes 2; all other fields are empty.
                CameraConfig config = new CameraConfig(null, 1, null, null, 0, 0, null, null, 0, 0.0F);
                if (fragment.cameraParametersThread == null) {
                    fragment.cameraParametersThread = fragment.new CameraParametersThread();
                }
                // post the change to the camera parameters thread and block until it is applied
                synchronized (fragment.cameraParametersThread) {
                    CameraFragment.CameraParametersThread parametersThread = fragment.cameraParametersThread;
                    parametersThread.handler.post(new CameraFrameRunnable(parametersThread, config));
                    try {
                        // As in the other camera handlers, wait releases the monitor so the
                        // parameter thread can notify; an interrupt is logged, and the tracking
                        // below still runs.
                        parametersThread.wait();
                    } catch (InterruptedException e) {
                        LogDispatcher.warn("CameraParametersThread", "wait was interrupted", null);
                    }
                }
            }
            AppMonitor.getInstance();
            MixpanelTracker mixpanelTracker = MixpanelTracker.getInstance(activity.getApplicationContext());
            if (action.mixpanelEvent != null) {
                mixpanelTracker.trackEvent(action.mixpanelEvent);
            }
        }
    }
}
