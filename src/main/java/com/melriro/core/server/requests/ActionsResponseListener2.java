/*
 * Passes each decoded ActionEvent array unchanged to a wrapped listener; the RequestLogger given
 * to the constructor is not kept.
 */
package com.melriro.core.server.requests;

import com.android.volley.Response;
import com.melriro.core.actions.ActionEvent;

public class ActionsResponseListener2 implements Response.Listener<ActionEvent[]>{
    /**
     * The field is raw-typed, so any listener fits and gets the array as it is.
     */
    public final Response.Listener listener;

    public ActionsResponseListener2(RequestLogger owner, Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ActionEvent[] actionEvents) {
        listener.onResponse(actionEvents);
    }
}
