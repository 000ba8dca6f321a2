/*
 * Error side of the branch profile request. A failed request is logged and then handled exactly
 * like an unreadable QR, so the user sees the bad-QR alert.
 */
package com.melriro.core.frames.controllers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.sdk.logs.LogDispatcher;

public class BranchErrorListener implements Response.ErrorListener {
    public final QrCameraHandler handler;

    public BranchErrorListener(QrCameraHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogDispatcher.error("b", error.getMessage(), null);
        handler.handleBadQr();
    }
}
