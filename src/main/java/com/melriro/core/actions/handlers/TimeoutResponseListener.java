/*
 * Receives the server's actions for a page timeout, requested by OnTimeoutHandler, and runs them
 * against the activity that made the request.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.android.volley.Response;
import com.melriro.core.ActionExecutor;
import com.melriro.core.Orchestrator;
import com.melriro.core.actions.ActionEvent;

public class TimeoutResponseListener implements Response.Listener<ActionEvent[]> {
    public final Activity activity;

    public TimeoutResponseListener(OnTimeoutHandler onTimeoutHandler, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ActionEvent[] response) {
        Orchestrator orchestrator = Orchestrator.getInstance();
        // The Orchestrator is reset before the new actions run, as GoToNextPageHandler also does
        // before a page change.
        orchestrator.reset();
        ActionExecutor actionExecutor = ActionExecutor.instance;
        actionExecutor.executeActions(activity, response);
    }
}
