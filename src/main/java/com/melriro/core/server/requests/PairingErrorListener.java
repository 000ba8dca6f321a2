/*
 * Handles a failed pairing request by passing the error to an optional caller listener and then
 * recording it through the RequestLogger.
 */
package com.melriro.core.server.requests;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.actions.models.PairingAction;
import com.melriro.core.sdk.config.ConfigReader;

public final class PairingErrorListener implements Response.ErrorListener {
    public final RequestLogger owner;
    public final Response.ErrorListener listener;
    public final Activity activity;
    public final PairingAction action;
    public final long time;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The caller's listener may be null; the failure is still logged either way.
        if (listener != null) {
            listener.onErrorResponse(volleyError);
        }
        // The logged URL is the configured host joined with the action's request path, and time is
        // the start time given at construction.
        owner.logRequestFailure("pairingRequest", ConfigReader.getInstance(activity.getApplicationContext()).getHost() + action.requestUrl, time, volleyError);
    }

    public PairingErrorListener(RequestLogger owner, Response.ErrorListener listener, Activity activity, PairingAction action, long time) {
        this.owner = owner;
        this.listener = listener;
        this.activity = activity;
        this.action = action;
        this.time = time;
    }
}
