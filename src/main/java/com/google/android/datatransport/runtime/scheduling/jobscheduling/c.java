/*
 * Wraps another error listener so that a failed tilt status request is first recorded with its URL
 * and start time, and then handed on unchanged.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.server.requests.RequestLogger;

/**
 * The eye-test SDK's error listener for the tilt status request (SDK code filed here by the
 * shrinker): logs the failure with the request's duration, then passes it on.
 */
public class c implements Response.ErrorListener {

    public final RequestLogger logger;
    public final Response.ErrorListener listener;
    public final String url;
    /**
     * Taken when the request was built, and passed to the logger exactly as given.
     */
    public final long startTime;

    public c(RequestLogger logger, Response.ErrorListener listener, String url, long startTime) {
        this.logger = logger;
        this.listener = listener;
        this.url = url;
        this.startTime = startTime;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Logging happens before forwarding, so the failure is recorded even if the wrapped
        // listener throws.
        logger.logRequestFailure("checkTiltStatusRequest", url, startTime, volleyError);
        listener.onErrorResponse(volleyError);
    }
}
