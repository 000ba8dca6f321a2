/*
 * Error callback for the device-calibration subscribe request that records the failure with its
 * URL and start time and stops there. Unlike the tilt status listener, it tells no caller-supplied
 * listener.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.server.requests.RequestLogger;

/**
 * The eye-test SDK's error listener for the device-calibration subscribe request (SDK code filed
 * here by the shrinker): logs the failure with the request's duration.
 */
public class d implements Response.ErrorListener {

    public final RequestLogger logger;
    public final String url;
    public final long startTime;

    public d(RequestLogger logger, String url, long startTime) {
        this.logger = logger;
        this.url = url;
        this.startTime = startTime;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The request name is fixed here, so this listener fits only that one request.
        logger.logRequestFailure("deviceCalibrationSubscribeRequest", url, startTime, volleyError);
    }
}
