/*
 * Records failures of the page finish call through the owning RequestLogger, using the configured
 * host as the URL and the stored start time; the error is passed to no other listener.
 */
package com.melriro.core.server.requests;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.sdk.config.ConfigReader;

public class PageFinishErrorListener implements Response.ErrorListener {

    public final RequestLogger owner;
    public final Context context;
    public final long startTime;

    public PageFinishErrorListener(RequestLogger owner, Context context, long startTime) {
        this.owner = owner;
        this.context = context;
        this.startTime = startTime;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.logRequestFailure("sendPageFinishRequest", ConfigReader.getInstance(context).getHost(), startTime, volleyError);
    }
}
