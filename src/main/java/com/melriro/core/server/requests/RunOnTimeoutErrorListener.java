/*
 * Error listener that sends the failure to the SDK log dispatcher under the runOnTimeout tag and
 * notifies no caller.
 */
package com.melriro.core.server.requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.sdk.logs.LogDispatcher;

/**
 * Only logs the error of the on-timeout actions request. owner is accepted but not kept.
 */
public class RunOnTimeoutErrorListener implements Response.ErrorListener {
    public RunOnTimeoutErrorListener(RequestLogger owner) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // getMessage can be null for errors without a message; the error object itself still goes
        // along.
        LogDispatcher.error("runOnTimeout", volleyError.getMessage(), volleyError);
    }
}
