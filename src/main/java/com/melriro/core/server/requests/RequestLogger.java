/*
 * Sends the mobile init request and logs requests and their failures through LogDispatcher. A
 * single lazily created instance is reached through getInstance. starMobileInitRequest records the
 * start time and host, then queues the request. On failure it calls logRequestFailure before
 * handing the error to the listener.
 */
package com.melriro.core.server.requests;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyServerErrorException;
import com.melriro.core.server.mobileinit.MobileInitListener;

import org.json.JSONObject;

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

    public final void logRequestFailure(String type, String host, long begin, VolleyError error) {
        // Duration runs from the caller's begin timestamp to now. For example, begin 1000 and a
        // failure at 3500 logs 2500 ms.
        long durationMillis = System.currentTimeMillis() - begin;
        String responseMessage = com.google.firebase.messaging.n.errorBody(error);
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

    /**
     * Sends the mobile init request on the shared queue; the reply goes to the listener, a failure
     * is logged with the request's duration and then passed on.
     */
    public final void starMobileInitRequest(Context context, final MobileInitListener listener) {
        // The start time is taken before queueing, so the logged duration includes time spent
        // waiting in the queue as well as the network call.
        final long begin = System.currentTimeMillis();
        // The host is read once here and reused in the failure log, so the log names the host from
        // when the request was made.
        final String host = ConfigReader.getInstance(context).getHost();
        InitRequest request = new InitRequest(context, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                listener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                logRequestFailure("mobileInit", host, begin, error);
                listener.onError(error);
            }
        });
        RequestQueueProvider.getRequestQueue(context).add(request);
        logRequest(request);
    }
}
