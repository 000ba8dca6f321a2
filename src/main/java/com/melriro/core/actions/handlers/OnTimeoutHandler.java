/*
 * Asks the server what to do when a page times out. It queues a request to the configured host
 * plus the action's URL, and the reply, an ActionEvent array, goes to TimeoutResponseListener,
 * which resets the Orchestrator and runs those actions. Failures go to RunOnTimeoutErrorListener,
 * and the request is also recorded by RequestLogger.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.content.Context;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.OnTimeoutAction;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.server.requests.ActionsRequest;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.server.requests.RunOnTimeoutErrorListener;
import com.melriro.core.server.responses.NextActionResponse;

public class OnTimeoutHandler implements com.melriro.core.actions.ActionExecutor {

    @Override
    public void handle(final Activity activity, ActionEvent action) {
        final OnTimeoutAction castedAction = (OnTimeoutAction) action;

        RequestLogger requestLogger = RequestLogger.getInstance();
        Context context = activity.getApplicationContext();
        String url = castedAction.url;
        TimeoutResponseListener responseListener = new TimeoutResponseListener(this,activity);
        // Method code 1 is POST in Volley's Request.Method. The URL is plain concatenation with no
        // separator added, so castedAction.url must continue the host string directly.
        ActionsRequest request = new ActionsRequest(context, 1,
                ConfigReader.getInstance(context).getHost() + url,
                new RunOnTimeoutErrorListener(requestLogger), responseListener,
                NextActionResponse.class);
        RequestQueueProvider.getRequestQueue(context).add(request);
        requestLogger.logRequest(request);
    }
}
