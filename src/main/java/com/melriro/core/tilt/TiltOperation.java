/*
 * Turns one raw NV21 camera frame into a cropped JPEG plus FrameMetadata, as a task run by the
 * Orchestrator. execute picks the crop rectangle, flips the data when the display orientation is
 * 270, compresses it and caches the JPEG on disk if saveToDisk is set. It then fills a
 * FrameMetadataBuilder with camera, sensor and crop details. The result goes to the
 * OperationListener before the completion is signalled, so the listener's work runs inside the
 * task.
 */
package com.melriro.core.tilt;

import android.content.Context;
import android.graphics.Rect;

import com.melriro.core.Orchestrator;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.frames.data.FrameMetadataBuilder;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;
import com.melriro.core.sensor.SensorTracker;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.utils.FileUtils;
import com.melriro.core.utils.ImageUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

public class TiltOperation implements Orchestrator.Task2 {
    public CameraConfig frame;
    public byte[] frameBytes;
    public CameraHost activity;
    public int quality;
    public int imageNumber;
    public String version;
    public String timestamp;
    public Context context;
    public String cropType = null;
    public TiltArea area;
    public HashMap<String, Object> extras;
    public boolean saveToDisk;
    public OperationListener operationListener;
    /**
     * Left edge of an "area" crop, later stored as bottomCropHeight; it stays 0 for the square
     * crop.
     */
    public int cropX;

    public TiltOperation(CameraHost activity,
                         CameraConfig frame,
                         byte[] frameBytes,
                         int quality,
                         int imageNumber,
                         String version,
                         String timestamp,
                         Context context,
                         OperationListener operationListener,
                         String cropType,
                         TiltArea area,
                         HashMap<String, Object> extras,
                         int picturesPerSeries,
                         boolean saveToDisk) {
        this.activity = activity;
        this.frame = frame;
        this.frameBytes = frameBytes;
        this.quality = quality;
        this.imageNumber = imageNumber;
        this.version = version;
        this.timestamp = timestamp;
        this.context = context;
        this.operationListener = operationListener;
        this.cropType = cropType;
        this.area = area;
        this.extras = extras;
        this.saveToDisk = saveToDisk;
    }

    public interface OperationListener {
        void onFinish(FrameMetadata frame);
    }

    @Override
    public void execute(Orchestrator.Completion completion) {
        byte[] jpegBytes = null;

        // A copy of extras, so adding image_number and version leaves the shared options map
        // unchanged.
        HashMap<String, Object> mergedMap = new HashMap<String, Object>(extras);
        mergedMap.put("image_number", imageNumber);
        mergedMap.put("version", version);
        FrameMetadataBuilder builder = new FrameMetadataBuilder();

        final byte[] data = this.frameBytes;
        int width = frame.pictureSize.getWidth();
        int height = frame.pictureSize.getHeight();
        try {
            Rect cropRect = null;
            LogDispatcher.debug("e", "compressToJpegAndBase64 - crop time for image - start operation: " + new Date().toString());
            // cropType must be non-null; a null value throws here and is caught below like any
            // compression error.
            if (cropType.equals("area")) {
                // Rect takes left, top, right, bottom, e.g. origin 100,50 with size 400x300 gives
                // Rect(100, 50, 500, 350).
                cropRect = new Rect(area.originX, area.originY, area.originX + area.width, area.originY + area.height);
                cropX = area.originX;
            } else {
                // crop as square
                cropRect = new Rect(frame.bottomCropHeight, 0, frame.bottomCropHeight + height, height);
                // Builds a square as tall as the frame, starting at bottomCropHeight, e.g.
                // 1920x1080 with bottomCropHeight 420 gives Rect(420, 0, 1500, 1080). area is
                // replaced so the metadata reports this origin.
                area = new TiltArea(frame.bottomCropHeight, 0, height, height);
            }

            byte[] outData = null;
            // Turn the NV21 frame upside down: reverse the Y plane, then reverse the interleaved chroma pairs
            if (frame.displayOrientation == 270) {
                // NV21 holds width*height luma bytes followed by half as many interleaved chroma
                // bytes, e.g. 4x2 gives 8 plus 4, 12 bytes in all.
                int ySize = width * height;
                int i = ySize * 3 / 2;
                byte[] yuv = new byte[i];
                int out = 0;
                for (int in = ySize - 1; in >= 0; in--) {
                    yuv[out] = data[in];
                    out++;
                }
                // i now points at the last byte. Chroma is walked backwards two at a time, but
                // each pair keeps its own byte order, so V0 U0 V1 U1 becomes V1 U1 V0 U0.
                i--;
                for (; i >= ySize; i -= 2) {
                    yuv[out] = data[i - 1];
                    out++;
                    yuv[out] = data[i];
                    out++;
                }

                outData = yuv;
            } else {
                outData = data;
            }

            jpegBytes = ImageUtils.yuvBytesToJpegBytes(outData, width, height, cropRect, quality);
            saveImageToFile(jpegBytes);

        } catch (Exception ex) {
            LogDispatcher.error("TiltOperationHandler", "OperationThread compressToJpegAndBase64 error", new LogglyGeneralException("TiltOperationHandler OperationThread compressToJpegAndBase64 error", ex));
            jpegBytes = null;
        }

        builder.imageBytes = jpegBytes;
        builder.applyCameraAndUi(frame, activity);
        builder.compress = quality;
        builder.focusOnMarkers = true;
        builder.setOrientation(
                SensorTracker.sharedInstance.lastX,
                SensorTracker.sharedInstance.lastY,
                SensorTracker.sharedInstance.lastZ,
                SensorTracker.sharedInstance.averageLightLevel()
        );

        builder.extras = mergedMap;
        builder.bottomCropHeight = cropX;
        builder.capturedTime = timestamp;
        // area is null only when none was passed in and the square branch was not reached.
        if (area != null) {
            builder.cropOriginX = area.originX;
            builder.cropOriginY = area.originY;
        }

        FrameMetadata metadata = builder.build();

        operationListener.onFinish(metadata);

        completion.complete();
    }

    /**
     * Writes to the cache subfolder tilt as tilt-<number>.jpg, e.g. tilt-7.jpg. Nothing is written
     * unless saveToDisk is set, and errors are logged, not rethrown.
     */
    public final void saveImageToFile(byte[] jpegBytes) {
        if (saveToDisk) {
            try {
                FileUtils.saveBytesToFile(new File(context.getCacheDir(), "tilt"), "tilt" + "-" + String.format("%d", imageNumber) + ".jpg", jpegBytes);
            } catch (Exception ex) {
                LogDispatcher.error("e", "saveImageToFile error", ex);
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public String getName() {
        // Named by image number, e.g. Tilt-Operation-7.
        return "Tilt-Operation-" + imageNumber;
    }
}
