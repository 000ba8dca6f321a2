/*
 * Posts a ready-made string body to the copy-glass stage endpoint and expects a StageResponse.
 * BodyRequest does the sending and parsing.
 */
package com.melriro.core.server.requests;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.melriro.core.server.responses.StageResponse;

public class CopyGlassStageRequest extends BodyRequest {

    public CopyGlassStageRequest(
            Context context,
            String host,
            String body,
            Response.ErrorListener errorListener,
            Response.Listener responseListener) {
        // The path is appended directly to host, so host must end with a slash.
        super(
                context,
                Request.Method.POST,
                host + "copy-glass/stage/get",
                null,
                StageResponse.class,
                responseListener,
                errorListener,
                body);
    }
}
