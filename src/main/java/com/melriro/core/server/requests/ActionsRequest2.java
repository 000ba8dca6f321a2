/*
 * Posts to the actions endpoint as a multipart form and turns the JSON reply into an ActionEvent
 * array. The constructor adds three things to the form held by the parent request: the socket id
 * when one is given, the device model and the host app name. getHeaders adds client, flow, profile
 * and app id headers to the parent's headers. parseNetworkResponse decodes the body with an
 * ActionAdapter and hands either the events or a ParseError back to Volley.
 */
package com.melriro.core.server.requests;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melriro.core.actions.ActionAdapter;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.utils.AppInfo;

import java.util.Map;

public class ActionsRequest2 extends ActionsRequest{

    /**
     * Sent as a header only when non-empty, so a null or empty value leaves the header out.
     */
    public String clientId;
    public final static String TAG2 = ActionsRequest2.class.getSimpleName();


    public ActionsRequest2(Context context, String fullUrl, String socketId,
                           String clientId, Response.ErrorListener errorListener, Response.Listener<ActionEvent[]> listener) {
        // The method is fixed to POST and the result type to ActionEvent[], so callers only choose
        // the URL, the ids and the listeners.
        super(context, Method.POST, fullUrl, errorListener, listener, ActionEvent[].class);
        this.clientId = clientId;

        // A null or empty socket id adds no field at all, so the server never sees an empty
        // socket_id.
        if (!TextUtils.isEmpty(socketId)) {
            entity.addTextBody("socket_id", socketId);
        }
        entity.addTextBody("phone_model", Build.MODEL);
        entity.addTextBody("hostAppName", AppInfo.getInstance().getHostAppName(context));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = super.getHeaders();
        if (!TextUtils.isEmpty(clientId)) {
            params.put("GlassesOn-Client-Id", clientId);
        }
        // These three headers are put on every call and are read fresh from preferences and config
        // each time the headers are built.
        params.put("GlassesOn-Flow-Id", SdkPreferences.getInstance(context).getFlow());
        params.put("GlassesOn-Profile-Name", ConfigReader.getInstance(context).getProfileName());
        params.put("GlassesOn-Native-App-Id", SdkPreferences.getInstance(context).getPackageId());

        return params;
    }

    @Override
    public Response<ActionEvent[]> parseNetworkResponse(NetworkResponse response) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        ActionAdapter adapter = new ActionAdapter();
        // The adapter is registered for the array type itself, so it decodes the whole reply
        // rather than single elements; pretty printing only affects output and plays no part in
        // parsing.
        gsonBuilder.registerTypeAdapter(ActionEvent[].class, adapter);
        gsonBuilder.setPrettyPrinting();
        Gson gson = gsonBuilder.create();
        ActionEvent[] events = null;

        try {
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            LogDispatcher.info(TAG2, "url: [" + url + "], json response: [" + json + "]");
            events = gson.fromJson(json, ActionEvent[].class);

            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(events, entry);
        } catch (Exception e) {
            LogDispatcher.error(TAG2, "ActionsResponseError: failed to parse response to actions", new LogglyGeneralException("PairingRequest failed response", e));
            ParseError error = new ParseError(e);
            return Response.error(error);
        }
    }
}
