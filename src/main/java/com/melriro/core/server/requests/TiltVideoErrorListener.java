/*
 * Forwards a failed tilt video request to the caller's listener, then records it through the
 * RequestLogger with the request URL and start time.
 */
package com.melriro.core.server.requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TiltVideoErrorListener implements Response.ErrorListener {

    public final RequestLogger owner;
    public final Response.ErrorListener listener;
    public final String url;
    public final long startTime;

    public TiltVideoErrorListener(RequestLogger owner, Response.ErrorListener listener, String url, long startTime) {
        this.owner = owner;
        this.listener = listener;
        this.url = url;
        this.startTime = startTime;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The caller's listener is called without a null check, so one must be given; it runs
        // before the failure is logged.
        listener.onErrorResponse(volleyError);
        owner.logRequestFailure("tiltVideoRequest", url, startTime, volleyError);
    }
}
