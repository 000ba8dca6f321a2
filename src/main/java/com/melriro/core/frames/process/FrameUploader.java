/*
 * Sends one frame's metadata and image as a FlowRequest to the configured host joined with
 * urlSuffix. Callers must set the public frame and listener fields before calling send, because
 * send reads both. The host and user id are read from ConfigReader on each call. The request is
 * queued on the shared Volley queue and then logged through the RequestLogger singleton.
 */
package com.melriro.core.frames.process;

import android.content.Context;

import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.server.requests.FlowRequest;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.server.requests.VerificationMultiPartErrorListener;
import com.melriro.core.server.requests.VerificationMultiPartResponseListener;
import com.melriro.core.server.responses.NextActionResponse;

import java.util.Objects;

public class FrameUploader {
    public Context context;
    public ResponseListener listener;
    public FrameMetadata frame;
    public String urlSuffix;

    public FrameUploader(Context context, String urlSuffix) {
        this.context = context;
        this.urlSuffix = urlSuffix;
    }

    /**
     * Prepares byte array for uploading and send it.
     *
     * @param croppedImageBytes byte array contains image which will be send.
     */
    public void send(byte[] croppedImageBytes) {
        // The frame's image is replaced by the processed bytes before the frame is handed to
        // FlowRequest.
        frame.imageBytes = croppedImageBytes;
        RequestLogger requestLogger = RequestLogger.getInstance();
        Objects.requireNonNull(requestLogger);
        // The error listener receives urlSuffix and the send time from System.currentTimeMillis,
        // along with the logger and the listener.
        FlowRequest request =
                new FlowRequest(
                        context,
                        ConfigReader.getInstance(context).getHost() + urlSuffix,
                        ConfigReader.getInstance(context).getUserId(),
                        frame,
                        new VerificationMultiPartResponseListener(requestLogger, listener),
                        new VerificationMultiPartErrorListener(requestLogger,
                                listener, context, urlSuffix, System.currentTimeMillis()),
                        NextActionResponse.class);

        RequestQueueProvider.getRequestQueue(context).add(request);
        requestLogger.logRequest(request);
    }
}
