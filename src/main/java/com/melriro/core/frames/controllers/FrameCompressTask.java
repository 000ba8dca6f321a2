/*
 * Converts a frame's raw image bytes into a JPEG. It asks the handler's frame processor for an
 * edited bitmap and records the resulting rotation, size and a full-frame bounding box on the
 * frame. It then replaces the frame's bytes with the compressed output and calls the completion
 * callback.
 */
package com.melriro.core.frames.controllers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.io.ByteArrayOutputStream;

public class FrameCompressTask implements Runnable
{
    public final StillsPicCameraHandler frameHolder;
    public final FrameMetadata frame;
    public final Runnable onDone;

    public FrameCompressTask(StillsPicCameraHandler frameHolder, final FrameMetadata frame, Runnable onDone)
    {
        this.frameHolder= frameHolder;
        this.frame= frame;
        this.onDone= onDone;
    }

    @Override
    public void run()
    {
        try
        {
            final BitmapFactory.Options options= new BitmapFactory.Options();
            options.inPreferredConfig= Bitmap.Config.RGB_565;
            // The rotation read back from the processor right after editing replaces the
            // orientation passed in.
            final Bitmap bitmap= frameHolder.frameProcessor.editBitmap(frame.imageBytes, frame, frame.displayOrientation);
            frame.displayOrientation= frameHolder.frameProcessor.getRotation();
            frame.reducedResolutionX= bitmap.getWidth();
            frame.reducedResolutionY= bitmap.getHeight();
            // The bbox entries run from the origin to the full, unreduced resolution, while the
            // reduced size comes from the edited bitmap.
            frame.extras.put("bbox_1", "0");
            frame.extras.put("bbox_2", "0");
            frame.extras.put("bbox_3", frame.fullResolutionX);
            frame.extras.put("bbox_4", frame.fullResolutionY);

            final ByteArrayOutputStream byteArrayOutputStream= new ByteArrayOutputStream();
            // frame.compress is the JPEG quality, which Bitmap.compress takes in the range 0 to
            // 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, frame.compress, byteArrayOutputStream);
            frame.imageBytes= byteArrayOutputStream.toByteArray();
            bitmap.recycle();
            onDone.run();
        }
        catch (OutOfMemoryError e)
        {
            // On out-of-memory, fields already set stay on the frame, onDone is not called, and a
            // garbage collection is requested.
            LogDispatcher.error("StillsPicCameraHandler", "Out of memory" +
                    "picture size" + frame.fullResolutionX + " " + frame.fullResolutionY +
                    " scaleSize: " + 1, e);
            System.gc();
        }
    }
}
