/*
 * Asks the server for tilt status: it builds the full URL, creates fresh response and error
 * listeners, queues a TiltActionsRequest on the shared Volley queue and records it with
 * RequestLogger. ActionsResponseListener, bound to this activity, and ActionsErrorListener are
 * handed, together with the logger, to the two listener objects the request is built with.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.CheckTiltStatusAction;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.server.requests.TiltActionsRequest;

public class CheckTiltStatusActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        CheckTiltStatusAction action = (CheckTiltStatusAction) event;
        // Plain concatenation with no separator: host "H" and path "/status" give "H/status", so
        // one of the two must carry the slash.
        String url = ConfigReader.getInstance(activity.getApplicationContext()).getHost() + action.getUrl();
        RequestLogger logger = RequestLogger.getInstance();
        ActionsResponseListener listener = new ActionsResponseListener(this, activity);
        ActionsErrorListener errorListener = new ActionsErrorListener(this, url);
        // The time is taken just before the request is built and is passed, with the logger, error
        // listener and URL, to the error-side object.
        long currentTimeMillis = System.currentTimeMillis();
        TiltActionsRequest request = new TiltActionsRequest(activity.getApplicationContext(),
                url,
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.c(logger, errorListener, url, currentTimeMillis),
                new com.melriro.core.server.requests.ActionsResponseListener2(logger, listener));
        RequestQueueProvider.getRequestQueue(activity.getApplicationContext()).add(request);
        // The request is added to the queue first and logged afterwards.
        logger.logRequest(request);
    }
}
