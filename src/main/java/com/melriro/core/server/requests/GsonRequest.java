/*
 * Generic JSON request: the string body goes out through JsonRequest, and the reply is decoded
 * into the response class with Gson. The headers ask for JSON, and the SDK headers are added to
 * them. Network errors are rewrapped as a VolleyExtendError that carries the URL. Both success and
 * failure go straight to the listeners stored here.
 */
package com.melriro.core.server.requests;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.melriro.core.network.volley.VolleyExtendError;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest<BaseResponse> extends JsonRequest<BaseResponse> {
    public static final String TAG = GsonRequest.class.getSimpleName();
    /**
     * Kept so that parseNetworkError can attach the request URL to the error it builds.
     */
    public String url;

    public Context context;
    public final Response.ErrorListener errorListener;
    /**
     * Snake-case naming means a JSON key such as status_code fills a field named statusCode.
     */
    public final Gson gson;
    public final Class<BaseResponse> responseClass;
    public final Response.Listener<BaseResponse> listener;

    public GsonRequest(Context context, int method, String url, String requestBody,
                       Class<BaseResponse> appResponseClass, Response.Listener<BaseResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.context = context;
        this.url = url;
        this.responseClass = appResponseClass;
        this.listener = listener;
        this.errorListener = errorListener;
        gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    }

    @Override
    public void deliverError(VolleyError error) {
        // Calls the stored error listener directly, so the listener given to the constructor is
        // the one that receives the error.
        errorListener.onErrorResponse(error);
    }

    @Override
    public String getBodyContentType() {
        return super.getBodyContentType();
    }

    @Override
    public void deliverResponse(BaseResponse response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = super.getHeaders();
        // Volley's default getHeaders returns an immutable empty map, so it is swapped for a
        // HashMap before anything is put into it.
        if (params == null || params.equals(Collections.emptyMap())) {
            params = new HashMap<>();
        }
        params.put("Accept", "application/json");
        params.put("Accept-Encoding", "gzip");
        params.put("Accept-Encoding", "deflate");
        com.airbnb.lottie.utils.b.putSdkHeaders(context, params);

        return params;
    }

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        LogDispatcher.error(TAG, "Something went wrong.", volleyError);
        // Every network error comes back as a VolleyExtendError with details set to this request's
        // URL, even when nothing else can be filled in.
        VolleyExtendError error = new VolleyExtendError();
        error.details = url;
        try {
            // Only errors that have a server response, or that are timeouts, have anything to
            // copy; any other error keeps only the URL.
            if (volleyError.networkResponse != null || volleyError instanceof TimeoutError) {
                error.populateFrom(volleyError);
                LogDispatcher.error(TAG, "Server error response -> " + error.getLocalizedMessage(), null);
                LogDispatcher.error(TAG, "Status code -> " + error.statusCode, null);
            }
        } catch (Exception ex) {
            LogDispatcher.error(TAG, ex.getMessage(), ex);
        }
        return error;
    }

    @Override
    public Response<BaseResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            LogDispatcher.debug(TAG, "Received response, json: [" + json + "], response timeMs: " + response.networkTimeMs);
            // An empty body decodes to null with Gson and is still delivered as a success.
            BaseResponse object = gson.fromJson(json, responseClass);
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(object, entry);
        } catch (UnsupportedEncodingException e) {
            LogDispatcher.error(TAG, e.getMessage(), e);
            ParseError error = new ParseError(e);
            return Response.error(error);
        } catch (JsonSyntaxException e) {
            LogDispatcher.error(TAG, e.getMessage(), e);
            ParseError error = new ParseError(e);
            return Response.error(error);
        } catch (Exception e) {
            LogDispatcher.error(TAG, e.getMessage(), e);
            ParseError error = new ParseError(e);
            return Response.error(error);
        }
    }
}
