/*
 * Base Volley request that sends a multipart form and decodes the JSON reply into the response
 * class with Gson. Callers add parts to the shared entity builder before the request is queued.
 * getBodyContentType and getBody each build the entity from it, and the fixed boundary keeps the
 * content type and the body in agreement. The headers ask for JSON and get the SDK headers added.
 */
package com.melriro.core.server.requests;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyTiltException;
import com.melriro.core.sdk.preferences.SdkPreferences;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MultiPartRequest<T> extends Request<T> {
    /**
     * Subclasses add their parts here, and they must be complete before Volley reads the body,
     * since every build reads the builder's current content.
     */
    public MultipartEntityBuilder entity = MultipartEntityBuilder.create();
    public Context context;
    /**
     * Holds the last entity built by getBody.
     */
    public HttpEntity response;
    public String url;
    public final Class<T> responseClass;
    public final Response.Listener<T> listener;

    public MultiPartRequest(Context context, int method, String url, Response.ErrorListener errorListener,
                            Response.Listener<T> listener, Class<T> responseClass) {
        super(method, url, errorListener);
        this.url = url;
        this.context = context;
        // The default is 10 s with one attempt; subclasses may replace it.
        super.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0f));
        this.listener = listener;
        entity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        // Fixed so that the boundary in the content type from one build matches the body from
        // another build.
        entity.setBoundary("xx");
        entity.setCharset(Charset.forName("UTF-8"));
        if (SdkPreferences.isDebugBuild) {
            // Added in debug builds only, as the first form part.
            entity.addTextBody("XDEBUG_SESSION_START", "netbeans-xdebug");
        }
        this.responseClass = responseClass;
    }

    @Override
    public void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public String getBodyContentType() {
        // Builds the entity only to read its content type, which includes the boundary.
        HttpEntity type = entity.build();
        return type.getContentType().getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            response = entity.build();
            response.writeTo(bos);
        } catch (IOException e) {
            LogDispatcher.error("MultiPartRequest", "error building request, failed on MultiPartRequest.getBody()", new LogglyTiltException("MultiPartRequest error building request", e, url));
            com.android.volley.VolleyLog.e("IOException writing to ByteArrayOutputStream bos, building the multipart request.");
        }

        return bos.toByteArray();
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        // Snake-case naming maps a key such as image_id to a field named imageId.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        String json = "";
        try {
            json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));

        } catch (UnsupportedEncodingException e) {
            Log.e("MultiPart", e.getMessage(), e);
            ParseError error = new ParseError(e);
            return Response.error(error);
        }
        T object = gson.fromJson(json, responseClass);

        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(object, entry);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = super.getHeaders();
        // Replaces Volley's immutable empty default with a mutable map.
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
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        return super.setRetryPolicy(retryPolicy);
    }


    @Override
    public String getUrl() {
        return url;
    }
}
