/*
 * Deferred continuation that GoToNextPageHandler posts for the checkmark_progress transition,
 * tagged with the action's progress value and sound text. When it runs, it stops the camera of a
 * CameraHost activity and then resumes the page change through handleDownloadAssets.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.models.GoToNextPageAction;
import com.melriro.core.ui.abstractionlayer.CameraHost;

public class GoToNextPageAfterProgress implements Runnable {
    public final GoToNextPageHandler handler;
    public final Activity activity;
    public final GoToNextPageAction action;

    public GoToNextPageAfterProgress(GoToNextPageHandler handler, Activity activity, GoToNextPageAction action) {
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
        handler.handleDownloadAssets(activity,action);
    }
}
