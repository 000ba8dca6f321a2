package com.talravio.emeapp.viewmodels;

import com.android.volley.Response;

/**
 * Listeners handed to the eye-test SDK's requests; the mobile reconnect answer is only logged.
 */
public final class RequestListeners {

    public static final Response.Listener<Object> listener = ErrorPrintingListener.listener;

    private RequestListeners() {
    }
}
