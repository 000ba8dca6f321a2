/*
 * Posts which tutorial was finished to the copy-glass tutorial-done endpoint, with the SDK version
 * and phone model, and expects an empty response. The user id is kept from construction and sent
 * as a header together with the session id.
 */
package com.melriro.core.server.requests;

import android.content.Context;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.server.responses.EmptyServerResponse;

import java.util.Map;

public class TutorialDoneRequest extends MultiPartRequest<EmptyServerResponse> {

    public final String userId;

    public TutorialDoneRequest(
            Context context,
            String tutorial,
            String userId,
            String host,
            Response.ErrorListener errorListener,
            Response.Listener responseListener) {
        // The path is appended directly to host, so host must end with a slash.
        super(context, Request.Method.POST, host + "copy-glass/tutorial-is-done", errorListener, responseListener, EmptyServerResponse.class);
        entity.addTextBody("version", SdkPreferences.getInstance(context).getVersion());
        entity.addTextBody("phone_model", Build.MODEL);
        entity.addTextBody("tutorial", tutorial);
        // The user id is kept in a field because headers are built later, when the request is
        // sent, not in the constructor.
        this.userId = userId;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        headers.put("GlassesOn-Session-Id", ConfigReader.getInstance(context).getSessionId());
        headers.put("GlassesOn-User-Id", userId);
        return headers;
    }
}
