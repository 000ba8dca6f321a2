/*
 * Runs the action events parsed from a server response, but holds the batch back while a
 * GoToNextPageAction is among them. In that case the whole array is wrapped in an
 * ActionsDispatchRunnable and handed to TiltProgress, so every event in it waits for tilt progress
 * to complete; otherwise the batch executes at once on the held activity.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.android.volley.Response;
import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.GoToNextPageAction;
import com.melriro.core.tilt.TiltProgress;

public class ActionsResponseListener implements Response.Listener<ActionEvent[]> {
    public final Activity activity;

    public ActionsResponseListener(CheckTiltStatusActionHandler handler, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ActionEvent[] actionEvents) {
        // An empty array skips the loop and goes straight to executeActions; a null array throws
        // NullPointerException here.
        for (ActionEvent actionEvent : actionEvents) {
            if (actionEvent instanceof GoToNextPageAction) {
                // dispatch only once the tilt progress has completed
                TiltProgress.getInstance().onComplete(new ActionsDispatchRunnable(this, actionEvents));
                // Returning after the first match registers a single deferred runnable, so a batch
                // with two GoToNextPageAction events is still dispatched once.
                return;
            }
        }
        ActionExecutor.instance.executeActions(activity, actionEvents);
    }
}
