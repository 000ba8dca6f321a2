/*
 * Handles failures of two flow calls, chosen by a type code, and records each one through the
 * owning RequestLogger with the configured host and the stored start time.
 */
package com.melriro.core.server.requests;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.network.volley.VolleyErrorListener;
import com.melriro.core.sdk.config.ConfigReader;

public final class FlowErrorListener implements Response.ErrorListener {
    public final int type;
    public final RequestLogger owner;
    public final Context context;
    public final long startTime;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {

        // Type 0 only logs the failure as the reconnect call; any other value, for example 1,
        // first runs a VolleyErrorListener on the error and then logs it as the stage flow call.
        switch (type) {
            case 0: {
                owner.logRequestFailure("sendMobileReconnectSocketRequest", ConfigReader.getInstance(context).getHost(), startTime, volleyError);
                return;
            }
            default: {
                (new VolleyErrorListener(context)).onErrorResponse(volleyError);
                owner.logRequestFailure("stageFlowRequest", ConfigReader.getInstance(context).getHost(), startTime, volleyError);
                return;
            }
        }
    }

    public FlowErrorListener(RequestLogger owner, Context context, long startTime, int type) {
        this.type = type;
        this.owner = owner;
        this.context = context;
        this.startTime = startTime;
    }
}
