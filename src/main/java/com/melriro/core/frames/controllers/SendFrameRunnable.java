/*
 * Uploads one camera frame to the QR verify endpoint while no code has been detected locally. It
 * builds frame metadata, then creates a FrameUploader and a FrameUploadTask that share one
 * response listener. The task runs on a new thread, so the caller returns at once. After a
 * response, the camera output's releaseFrame is called on every error, but after a success only
 * when the returned actions allow it.
 */
package com.melriro.core.frames.controllers;

import android.graphics.Rect;

import com.android.volley.VolleyError;
import com.google.firebase.messaging.n;
import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.frames.data.FrameMetadataBuilder;
import com.melriro.core.frames.process.FrameUploadTask;
import com.melriro.core.frames.process.FrameUploader;
import com.melriro.core.frames.process.RectCallback;
import com.melriro.core.frames.process.ResponseListener;
import com.melriro.core.sdk.SdkConfig;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyServerErrorException;
import com.melriro.core.specific.PreviewGeometry;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;

public class SendFrameRunnable implements Runnable {
    public final QrCameraHandler handler;

    public final CameraConfig frame;

    /**
     * Holds whatever bytes the caller passes; frameListener passes the frame bytes it received
     * from the camera.
     */
    public final byte[] jpegBytes;


    public SendFrameRunnable(QrCameraHandler handler, CameraConfig frame, byte[] jpegBytes) {
        this.handler = handler;
        this.frame = frame;
        this.jpegBytes = jpegBytes;
    }

    @Override
    public void run() {
        LogDispatcher.info("b", "FrameListener SendFrameQueue.getInstance().runIfPossible");
        FrameMetadataBuilder builder = new FrameMetadataBuilder();
        builder.compress = handler.compressQuality;
        builder.bottomCropHeight = frame.bottomCropHeight;
        builder.imageBytes = jpegBytes;
        builder.applyCameraAndUi(frame, (CameraHost) handler.activity);
        builder.stampCaptureTime();
        builder.addVersion(handler.activity.getApplicationContext());
        final FrameMetadata imageMetadata = builder.build();

        // Taken before the uploader is built, so the time in the error log covers preparation as
        // well as the request itself.
        final long uploadStartedAtMillis = System.currentTimeMillis();
        FrameUploader frameUploader = new FrameUploader(
                handler.activity.getApplicationContext(),
                "@/qr-verify");
        frameUploader.frame = imageMetadata;

        ResponseListener<ActionEvent[]> responseListener = new ResponseListener<ActionEvent[]>() {
            @Override
            public void onSuccess(ActionEvent[] actions) {
                try {
                    // The frame is released only when updateCanExecute accepts the actions and
                    // frame sending has not been stopped.
                    if (ActionExecutor.instance.updateCanExecute(actions)) {
                        if (!SdkConfig.instance.frameSendingStopped) {
                            ((CameraFragment) ((CameraHost) handler.activity).getCameraListener()).cameraOutput.releaseFrame();
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while checking or releasing is logged as a warning and not
                    // rethrown.
                    LogDispatcher.warnWithThrowable("b", "FrameListener sendFrameImageTask error", ex);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Elapsed milliseconds since the upload started; for example, starting at 1000 and
                // failing at 1450 gives 450.
                long uploadTime = System.currentTimeMillis() - uploadStartedAtMillis;
                String statusMessage = n.errorBody(error);
                // After an error the frame is always released, with none of the conditions that
                // apply on success.
                LogDispatcher.error("b",
                        "SendFrameImageTask onErrorResponse QR request returned with error",
                        new LogglyServerErrorException("QrCameraHandler got error response for upload request", error, handler.urlPath,
                                statusMessage, uploadTime));
                ((CameraFragment) ((CameraHost) handler.activity).getCameraListener()).cameraOutput.releaseFrame();
            }
        };
        // The same listener is set on the uploader and also passed to the task.
        frameUploader.listener = responseListener;

        FrameUploadTask sendFrameImageTask = new FrameUploadTask(
                frameUploader,
                handler.frameProcessor,
                new RectCallback() {
                    @Override
                    public void onRectReady(Rect rect) {
                        // Stores the crop rectangle in the shared PreviewGeometry instance.
                        PreviewGeometry.getInstance().cropRect = rect;
                    }
                },
                responseListener
        );
        // Each run starts its own thread; whether run is called for a frame at all is decided by
        // SingleTaskRunner.runIfPossible.
        Thread t1 = new Thread(sendFrameImageTask);
        t1.start();
    }
}
