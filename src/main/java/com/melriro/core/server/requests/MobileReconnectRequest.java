/*
 * Sends a POST to the mobile reconnect path with a JSON body naming the mobile socket id, and
 * decodes the reply as a StatusResponse through BodyRequest.
 */
package com.melriro.core.server.requests;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.melriro.core.server.responses.StatusResponse;

import java.util.HashMap;
import java.util.Map;

public class MobileReconnectRequest extends BodyRequest {

    public MobileReconnectRequest(Context context, String apiDomainUrl, String appInstance, String mobileSocketId, Response.ErrorListener errorListener, Response.Listener listener) {
        // The path is joined by plain concatenation, so apiDomainUrl must end with a slash.
        super(context, Request.Method.POST,
                apiDomainUrl + "copy-glass/mobileReconnect",
                buildBody(mobileSocketId),
                StatusResponse.class,
                listener,
                errorListener,
                appInstance);
    }

    /**
     * Static so it can build the body inside the super call; the result is a one-key JSON object
     * such as {"mobileSocketId":"s1"}.
     */
    private static String buildBody(String mobileSocketId) {
        Map<String, String> params = new HashMap<>();
        params.put("mobileSocketId", mobileSocketId);
        Gson gson = new Gson();
        String body = gson.toJson(params).toString();
        return body;
    }
}
