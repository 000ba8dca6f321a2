/*
 * Base class for multipart requests whose reply is a JSON array of action events. The constructor
 * adds the SDK version part, and getHeaders adds session, user and repeat-scan headers to the
 * parent's. parseNetworkResponse turns the body into ActionEvent[] through Gson with ActionAdapter
 * registered. Subclasses add their own parts after this constructor runs, and they call this
 * getHeaders before adding their own headers.
 */
package com.melriro.core.server.requests;

import android.content.Context;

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

import java.util.Map;

public class ActionsRequest extends MultiPartRequest<ActionEvent[]> {

    public final static String TAG = ActionsRequest.class.getSimpleName();

    public ActionsRequest(
            final Context context,
            int method,
            final String url,
            Response.ErrorListener errorListener,
            Response.Listener listener,
            Class responseClass) {
        super(context, method, url, errorListener, listener, responseClass);
        // This part is added before any subclass constructor body runs, so every subclass request
        // carries it.
        entity.addTextBody("version", SdkPreferences.getInstance(this.context).getVersion());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // Both ids are read from ConfigReader each time headers are built, so they hold the values
        // at send time, not at construction.
        headers.put("GlassesOn-Session-Id", ConfigReader.getInstance(context).getSessionId());
        headers.put("GlassesOn-User-Id", ConfigReader.getInstance(context).getUserId());
        // Sends the repeatScan preference as a string, "true" or "false".
        headers.put("GlassesOn-Repeat-Scan", String.valueOf(SdkPreferences.getInstance(context).repeatScan));
        return headers;
    }

    @Override
    public Response<ActionEvent[]> parseNetworkResponse(NetworkResponse response) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The adapter handles the whole top-level array. Pretty printing only shapes output and
        // has no effect on fromJson.
        gsonBuilder.registerTypeAdapter(ActionEvent[].class, new ActionAdapter());
        gsonBuilder.setPrettyPrinting();

        Gson gson = gsonBuilder.create();
        try {
            // Decodes with the charset from the response headers, or UTF-8 when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            LogDispatcher.info(TAG, "url: [" + url + "], json response: [" + json + "]");
            ActionEvent[] events = gson.fromJson(json, ActionEvent[].class);
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(events, entry);
        } catch (Exception ex) {
            // Any failure is logged and returned as a ParseError, which goes to the error listener
            // rather than the success listener. This includes failures in decoding, in the adapter
            // or in cache header parsing.
            LogDispatcher.error(TAG, "ActionsResponseError: failed to parse response to actions",
                    new LogglyGeneralException(
                            "ActionsResponseError: failed to parse response to actions", ex));
            return Response.error(new ParseError(ex));
        }
    }
}
