package com.melriro.core.server.requests;

import android.content.Context;

import com.android.volley.VolleyError;
import com.melriro.core.network.volley.VolleyErrorListener;

/**
 * Error listener that runs the base VolleyErrorListener handling, then the given error listener, then
 * logs the failed upload with its path and start time.
 */
public class DeviceCalibrationUploadRequest extends VolleyErrorListener {

    public final VolleyErrorListener errorListener;
    public final RequestLogger logger;
    public final String uploadPath;
    public final long startTime;

    public DeviceCalibrationUploadRequest(RequestLogger logger, Context context,
                                          VolleyErrorListener errorListener, String uploadPath, long startTime) {
        super(context);
        this.logger = logger;
        this.errorListener = errorListener;
        this.uploadPath = uploadPath;
        this.startTime = startTime;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);

        // The error listener runs before the failure is logged, so a throw from it skips the
        // log call.
        errorListener.onErrorResponse(volleyError);
        logger.logRequestFailure("sendDeviceCalibrationUploadRequest", uploadPath, startTime, volleyError);
    }
}
