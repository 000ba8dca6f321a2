/*
 * Fetches the next tilt actions with a GET, using ActionsRequest's parsing and a single 120-second
 * attempt. getHeaders adds the tilt session id, the timeout in seconds and a fixed pass flag to
 * the inherited headers.
 */
package com.melriro.core.server.requests;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.server.responses.NextActionResponse;
import com.melriro.core.tilt.TiltSession;

import java.util.Map;

public class TiltActionsRequest extends ActionsRequest {

    public TiltActionsRequest(
            Context context,
            String url,
            Response.ErrorListener errorListener,
            Response.Listener listener) {
        super(context, Request.Method.GET, url, errorListener, listener, NextActionResponse.class);
        setRetryPolicy(new DefaultRetryPolicy(120000, 0, 0));
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return super.getBody();
    }

    @Override
    public String getBodyContentType() {
        return super.getBodyContentType();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // The parent already put this session id, so putting it again replaces the entry with the
        // same value.
        headers.put("GlassesOn-Session-Id", ConfigReader.getInstance(context).getSessionId());
        // The tilt session id is read from TiltSession each time headers are built.
        headers.put("GlassesOn-Tilt-Session-Id", TiltSession.getInstance().getIdString());
        // Reports the current timeout in whole seconds.
        headers.put("GlassesOn-Timeout", String.valueOf(getRetryPolicy().getCurrentTimeout() / 1000));
        headers.put("GlassesOn-Tilt-Pass-OOR", "true");
        return headers;
    }
}
