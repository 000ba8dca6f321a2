package com.melriro.core.server.requests;

import android.content.Context;

import com.android.volley.VolleyError;
import com.melriro.core.network.volley.VolleyErrorListener;

/**
 * Error listener that runs the base VolleyErrorListener handling, then the fallback listener, then
 * logs the failed upload with its id and start time.
 */
public class DeviceCalibrationUploadRequest extends VolleyErrorListener {

    public final VolleyErrorListener fallbackRequest;
    public final RequestLogger manager;
    public final String uploadId;
    public final long startTime;

    public DeviceCalibrationUploadRequest(RequestLogger manager, Context context,
                                          VolleyErrorListener fallbackRequest, String uploadId, long startTime) {
        super(context);
        this.manager = manager;
        this.fallbackRequest = fallbackRequest;
        this.uploadId = uploadId;
        this.startTime = startTime;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);

        // The fallback runs before the failure is logged, so a throw from the fallback skips the
        // log call.
        fallbackRequest.onErrorResponse(volleyError);
        manager.logRequestFailure("sendDeviceCalibrationUploadRequest", uploadId, startTime, volleyError);
    }
}
