/*
 * Logs a Volley error as a warning with its throwable and does nothing else: no callback, alert or
 * failure record follows.
 */
package com.melriro.core.server.requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.sdk.logs.LogDispatcher;

public class OkClickListener implements Response.ErrorListener {

    public OkClickListener(RequestLogger requestLogger) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogDispatcher.warnWithThrowable("b0", "RunOnTimeoutRequest onErrorResponse", volleyError);
    }

}
