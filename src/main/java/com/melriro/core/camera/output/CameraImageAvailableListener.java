/*
 * Turns each ImageReader image into a byte array and passes it to the frame controller's
 * FrameDataListener, one frame at a time. FrameOutput.ready acts as a gate: while it is true a
 * frame is in flight, so new images are closed unread until releaseFrame clears it. If conversion
 * fails, a zero-filled buffer sized for the configured picture is still delivered.
 */
package com.melriro.core.camera.output;

import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;

import com.melriro.core.camera.CameraConfig;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyCameraException;

public class CameraImageAvailableListener implements ImageReader.OnImageAvailableListener
{
    public final FrameOutput frameOutput;

    final public CameraConfig camera;

    public CameraImageAvailableListener(FrameOutput frameOutput, CameraConfig camera)
    {
        this.frameOutput = frameOutput;
        this.camera = camera;
    }

    @Override
    public void onImageAvailable(ImageReader reader)
    {
        LogDispatcher.verbose("b", "onImageAvailable");

        // acquireNextImage returns null when no new image is queued.
        final Image image = reader.acquireNextImage();

        if (image == null) {
            LogDispatcher.warnWithThrowable("b", "onImageAvailable but image is null", null);
            return;
        }

        try
        {
            // skip the frame while the previous one is still being processed
            if (frameOutput.ready) {
                return;
            }

            // The unlocked check skips busy frames cheaply; this second check under the lock stops
            // two callbacks from both claiming a free slot.
            synchronized (frameOutput.lock)
            {
                if (frameOutput.ready)
                    return;

                // Set before delivery, so every later image is dropped until releaseFrame runs;
                // this also holds when the controller is null and the method returns below.
                frameOutput.ready = true;

                if (frameOutput.frameController == null) {
                    LogDispatcher.warnWithThrowable("b", "onImageAvailable but cameraHandler is null", null);
                    return;
                }
                byte[] data;

                try {
                    LogDispatcher.debug("b", "onImageAvailable prepare image bytes for frame listener");

                    // convert image to byte buffer
                    data = FrameOutput.imageToBytes(frameOutput, image);

                } catch (Throwable t) {
                    // YUV_420_888 is 12 bits per pixel, so for a 640x480 picture size the fallback
                    // below is 460800 zero bytes.
                    LogDispatcher.error("b", "onImageAvailable error", new LogglyCameraException("onImageAvailable imageToByteBuffer error", t));
                    // fall back to an empty frame of the picture size
                    data = new byte[ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) * camera.pictureSize.getWidth() * camera.pictureSize.getHeight() / 8];
                }

                LogDispatcher.debug("b", "onImageAvailable call onCameraDataRead");

                // send frame
                frameOutput.frameController.getFrameListener().onFrameData(data, camera);
            }
        }
        finally
        {
            // The image is closed on every path, including skips, because ImageReader stops
            // supplying images once its maximum is held.
            image.close();
        }
    }
}
