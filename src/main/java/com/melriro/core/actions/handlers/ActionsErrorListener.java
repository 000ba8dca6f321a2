/*
 * Forwards each Volley error it receives to the TiltUploadSession singleton's handleUploadError,
 * always passing the fixed second argument 2.
 */
package com.melriro.core.actions.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.tilt.upload.TiltUploadSession;

public class ActionsErrorListener implements Response.ErrorListener {
    public ActionsErrorListener(CheckTiltStatusActionHandler handler, String url) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        TiltUploadSession.getInstance().handleUploadError(volleyError, 2);
    }
}
