package com.melriro.core.server.requests;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyServerErrorException;

/**
 * Lazily created shared logger; getInstance has no locking, so two threads calling it first could
 * each create an instance.
 */
public class RequestLogger {
    private static final String TAG = "b0";
    public static RequestLogger instance;

    public static RequestLogger getInstance() {
        if (instance == null) {
            instance = new RequestLogger();
        }
        return instance;
    }

    public final void logRequest(Request request) {
        LogDispatcher.debug(TAG, request.getUrl());
    }

    public final void logError(String type, String host, long begin, VolleyError error) {
        // Duration is measured from the caller-supplied begin time in epoch milliseconds up to the
        // moment the error is logged.
        long durationMillis = System.currentTimeMillis() - begin;
        String responseMessage = com.google.firebase.messaging.n.b(error);
        LogDispatcher.error(
            TAG,
            type + " onErrorResponse" + " " + error.getMessage(),
            new LogglyServerErrorException(
                    "send " + type + " got error response",
                    error,
                    host,
                    responseMessage,
                    durationMillis));
    }
}
