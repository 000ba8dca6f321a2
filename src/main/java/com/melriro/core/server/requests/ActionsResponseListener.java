/*
 * Wraps another listener and passes each parsed ActionEvent array to it unchanged. The wrapped
 * listener is raw-typed, so the call is unchecked.
 */
package com.melriro.core.server.requests;

import com.android.volley.Response;
import com.melriro.core.actions.ActionEvent;

public class ActionsResponseListener implements Response.Listener<ActionEvent[]> {

    public final Response.Listener listener;

    public ActionsResponseListener(RequestLogger requestLogger, Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ActionEvent[] response) {
        listener.onResponse(response);
    }
}
