/*
 * Deferred runner for a video-series response. TiltProgress runs it on completion, and it then
 * executes the whole response array against the activity the session holds at that moment, not at
 * construction.
 */
package com.melriro.core.tilt.upload;

import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.ActionEvent;

public class SeriesActionDispatchTask implements Runnable {
    public final SeriesUploadResponseListener responseListener;
    public final ActionEvent[] actions;

    public SeriesActionDispatchTask(SeriesUploadResponseListener responseListener, ActionEvent[] actions) {
        this.responseListener = responseListener;
        this.actions = actions;
    }

    @Override
    public void run() {
        ActionExecutor.instance.executeActions(responseListener.session.activity, actions);
    }
}
