/*
 * Error path for the verification multipart upload. The caller's ResponseListener receives the
 * error first, and then the RequestLogger records the failure with the full URL and the start time
 * given at construction.
 */
package com.melriro.core.server.requests;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.frames.process.ResponseListener;
import com.melriro.core.sdk.config.ConfigReader;

public class VerificationMultiPartErrorListener implements Response.ErrorListener {

    public final ResponseListener callback;
    public final RequestLogger manager;
    public final Context context;
    public final String urlSuffix;
    public final long startTime;

    public VerificationMultiPartErrorListener(RequestLogger manager,
                                              ResponseListener callback, Context context,
                                              String urlSuffix, long startTime) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
        this.urlSuffix = urlSuffix;
        this.startTime = startTime;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The callback runs before logging, so an exception thrown from it skips the failure
        // record.
        callback.onError(volleyError);


        // The URL is rebuilt from ConfigReader at failure time, so it reflects the host configured
        // at that moment.
        manager.logRequestFailure("verificationMultiPartRequest",
                ConfigReader.getInstance(context).getHost() + urlSuffix, startTime, volleyError);
    }


}
