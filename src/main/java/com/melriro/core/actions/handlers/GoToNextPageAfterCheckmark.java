/*
 * Deferred continuation that GoToNextPageHandler posts to the main thread for the checkmark
 * transition. When it runs, it stops the camera if the activity hosts one, then resumes the page
 * change through handleDownloadAssets with the same action.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.models.GoToNextPageAction;
import com.melriro.core.ui.abstractionlayer.CameraHost;

public class GoToNextPageAfterCheckmark implements Runnable {
    public final GoToNextPageHandler handler;
    public final Activity activity;
    public final GoToNextPageAction action;

    public GoToNextPageAfterCheckmark(GoToNextPageHandler handler, Activity activity, GoToNextPageAction action) {
        this.handler = handler;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        if (activity instanceof CameraHost) {
            CameraHost cameraHost = (CameraHost) activity;
            cameraHost.stopCamera();
        }
        // Activities that are not a CameraHost go straight to the asset check with nothing
        // stopped.
        handler.handleDownloadAssets(activity,action);
    }
}
