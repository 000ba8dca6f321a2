package com.talravio.emeapp.Utils;

import com.android.volley.Response;

/**
 * Hands a Volley response on to the wrapped listener.
 */
public class ResponseListenerAdapter<T> implements Response.Listener<T> {

    private final Response.Listener<T> listener;

    public ResponseListenerAdapter(Response.Listener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(T response) {
        listener.onResponse(response);
    }
}
