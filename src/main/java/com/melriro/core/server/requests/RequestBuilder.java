/*
 * Collects the method, URL, body and error listener in public fields and turns them into a
 * BodyRequest that decodes into ServerResponse.
 */
package com.melriro.core.server.requests;

import android.content.Context;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.melriro.core.server.responses.ServerResponse;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {

    public Map<String, String> headers;
    public Response.ErrorListener listener;
    public Context context;
    /**
     * Defaults to an empty string, so build always passes a non-null body.
     */
    public String body = "";
    public int method;
    public String url;

    public RequestBuilder(Context context) {
        // Keeps the application context, so the builder holds no reference to an Activity.
        this.context = context.getApplicationContext();
        Gson gson = new Gson();
    }

    public BodyRequest build() {
        // No success listener is passed, so only the error listener hears about the outcome.
        BodyRequest request = new BodyRequest(context, method, url, null, ServerResponse.class, null, listener, body);
        return request;
    }

    public RequestBuilder addHeader(String header, String value) {
        // The map is created on the first call, so every header added is kept.
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        headers.put(header, value);
        // Returns the builder so that calls can be chained.
        return this;
    }
}
