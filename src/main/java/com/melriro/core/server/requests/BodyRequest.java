/*
 * Thin GsonRequest subclass that chooses which string becomes the body and skips delivery when
 * there is no success listener.
 */
package com.melriro.core.server.requests;

import android.content.Context;

import com.android.volley.Response;

/**
 * GsonRequest that sends a plain string body: requestBody when given, otherwise body.
 */
public class BodyRequest<T> extends GsonRequest<T> {

    public BodyRequest(Context context, int method, String url, String requestBody, Class<T> responseClass,
                       Response.Listener<T> listener, Response.ErrorListener errorListener, String body) {
        // requestBody wins when it is non-null and body is the fallback; when both are null, the
        // request has a null body.
        super(context, method, url, requestBody != null ? requestBody : body, responseClass, listener, errorListener);
    }

    /**
     * Requests built without a response listener (RequestBuilder) only report errors.
     */
    @Override
    public void deliverResponse(T response) {
        if (listener != null) {
            super.deliverResponse(response);
        }
    }
}
