/*
 * Logs the message of a failed tutorial-finished notification and does nothing more; the
 * RequestLogger passed to the constructor is not kept.
 */
package com.melriro.core.server.requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.sdk.logs.LogDispatcher;

public class TutorialErrorListener implements Response.ErrorListener {
    public TutorialErrorListener(RequestLogger owner) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogDispatcher.error("notifyServerThatTutorialIsFinished", volleyError.getMessage(), null);
    }
}
