/*
 * Deprecated handler that uploads each still frame together with sensor data. For every frame it
 * computes a centered square crop and writes an image number and version into the shared extras
 * map. It then builds frame metadata with orientation and light level. Finally it starts a
 * FrameCompressTask on a new thread, handing it a follow-up that uploads the frame as a one-image
 * tilt series.
 */
package com.melriro.core.frames.controllers;

import android.app.Activity;
import android.graphics.Rect;

import com.melriro.core.camera.CameraConfig;
import com.melriro.core.camera.output.FrameDataListener;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.frames.data.FrameMetadataBuilder;
import com.melriro.core.frames.process.EditBitmapAction;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyTiltException;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.sensor.SensorTracker;
import com.melriro.core.tilt.upload.TiltSeriesUploader;
import com.melriro.core.ui.abstractionlayer.CameraHost;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
public class StillsPicCameraHandler implements FrameHandler {
    public final Activity activity;

    public final EditBitmapAction frameProcessor;

    public final int compressQuality;

    public final String uploadUrl;

    /**
     * Supplied by the caller and changed on every frame; the same map ends up in each frame's
     * metadata.
     */
    public final HashMap<String, Object> extras;

    public StillsPicCameraHandler(Activity activity, EditBitmapAction frameProcessor,
                                  int compressQuality, String uploadUrl, HashMap<String, Object> extras) {
        this.activity = activity;
        this.frameProcessor = frameProcessor;
        this.compressQuality = compressQuality;
        this.uploadUrl = uploadUrl;
        this.extras = extras;
    }

    /**
     * This handler keeps no per-scan state to clear.
     */
    @Override
    public void reset() {
        // do nothing
    }

    public FrameDataListener frameListener = new FrameDataListener() {
        @Override
        public void onFrameData(final byte[] jpegBytes, CameraConfig frameConfig) {
            LogDispatcher.info("StillsPicCameraHandler", "SendFrameQueue.getInstance().runIfPossible");
            int imageWidth = frameConfig.pictureSize.getWidth();
            int imageHeight = frameConfig.pictureSize.getHeight();

            // Horizontal offset that centers a square whose side equals the height. Example:
            // 1920x1080 gives delta 420 and crop Rect(420, 0, 1500, 1080), a 1080-pixel square.
            int delta = (imageWidth - imageHeight) / 2;
            Rect cropRegion = new Rect(delta, 0, imageHeight + delta, imageHeight);
            extras.put("image_number", 0);
            extras.put("version", SdkPreferences.getInstance(StillsPicCameraHandler.this.activity.getApplicationContext()).getVersion());

            FrameMetadataBuilder builder = new FrameMetadataBuilder();
            builder.imageBytes = jpegBytes;
            builder.applyCameraAndUi(frameConfig, (CameraHost) activity);
            builder.compress = compressQuality;
            // The bottom crop height receives the same horizontal offset.
            builder.bottomCropHeight = delta;
            builder.focusOnMarkers = true;
            SensorTracker sensorTracker = SensorTracker.sharedInstance;
            // Uses the tracker's most recent axis readings and its average light level at the
            // moment the frame arrives.
            builder.setOrientation(sensorTracker.lastX,
                    sensorTracker.lastY,
                    sensorTracker.lastZ,
                    sensorTracker.averageLightLevel());
            builder.cropOriginX = cropRegion.left;
            builder.cropOriginY = cropRegion.top;
            builder.stampCaptureTime();
            builder.extras = extras;
            final FrameMetadata imageMetadata = builder.build();
            // Captures the metadata built above. It is not called here but handed to
            // FrameCompressTask, which is where the upload is started from.
            Runnable followup = new Runnable() {
                @Override
                public void run() {
                    ArrayList<FrameMetadata> imageList = new ArrayList<FrameMetadata>();
                    imageList.add(imageMetadata);

                    TiltSeriesUploader tiltSeriesUploader = new TiltSeriesUploader();
                    tiltSeriesUploader.activity = activity;
                    tiltSeriesUploader.frames = imageList;
                    // One series containing one frame, at index 0.
                    tiltSeriesUploader.seriesIndex = 0;
                    tiltSeriesUploader.framesPerSeries = 1;
                    tiltSeriesUploader.uploadUrl = uploadUrl;
                    tiltSeriesUploader.context = activity;
                    if (imageList.size() != 1) {
                        String tiltArrayValidationIfBad = "tilt array doesn't contain expected number of images [" + 1 + "]";
                        LogDispatcher.error("b", tiltArrayValidationIfBad, new LogglyTiltException(tiltArrayValidationIfBad, null, null));
                    }
                    tiltSeriesUploader.upload();
                }
            };
            FrameCompressTask compressAndCrop = new FrameCompressTask(StillsPicCameraHandler.this, imageMetadata, followup);
            // Each frame gets its own thread.
            new Thread(compressAndCrop).start();
        }
    };

    @Override
    public FrameDataListener getFrameListener() {
        return frameListener;
    }

    @Override
    public Runnable getRunnable() {
        // Returns null, unlike QrCameraHandler, so callers must handle a missing runnable.
        return null;
    }
}
