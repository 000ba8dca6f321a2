/*
 * Deferred runner for the deprecated frame-series upload. When run, it executes the server's
 * actions against the uploader's activity, which it reads at run time rather than when the task is
 * built.
 */
package com.melriro.core.tilt.upload;

import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.ActionEvent;

public class ActionDispatchTask implements Runnable {
    public final TiltSeriesUploader.UploadResponseListener listener;
    public final ActionEvent[] actions;

    public ActionDispatchTask(TiltSeriesUploader.UploadResponseListener listener, ActionEvent[] actions) {
        this.listener = listener;
        this.actions = actions;
    }

    @Override
    public void run() {
        ActionExecutor.instance.executeActions(listener.uploader.activity, actions);
    }
}
