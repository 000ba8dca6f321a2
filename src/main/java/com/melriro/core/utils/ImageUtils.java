/*
 * Image geometry and conversion helpers for camera frames. They compute crop rectangles, scale and
 * rotate points between frame sizes, clamp a square region around a point, rotate bitmaps, and
 * turn NV21 YUV bytes into JPEG bytes or a Bitmap. yuvBytesToBitmap builds on yuvBytesToJpegBytes,
 * compressing to JPEG and decoding the result.
 */
package com.melriro.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Size;

import com.melriro.core.sdk.logs.LogDispatcher;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    public static final int DEFAULT_VALUE = 0;

    /**
     * For 1920x1080, the offset is (1920-1080)/2 = 420. Landscape gives Rect(420,0,1920,1080) and
     * otherwise Rect(420,0,1500,1080).
     */
    public static Rect getCenterRect(int width, int height, boolean isLandscapeOrientation) {
        final int size = Math.min(width, height);
        int offset = (Math.max(width, height) - size) / 2;
        if (isLandscapeOrientation) {
            return new Rect(offset, 0, width, height);
        } else {
            return new Rect(offset, 0, width - offset, height);
        }
    }

    public static Point scalePoint(Point point, Size oldSize, Size newSize) {
        // Axes scale independently. Old 100x200 to new 50x100 turns (10,20) into (5,10), which is
        // returned as (10, 50-5) = (10,45).
        final float ratioX = (float) newSize.getWidth() / (float) oldSize.getWidth();
        final float ratioY = (float) newSize.getHeight() / (float) oldSize.getHeight();
        final int resultX = Math.round(point.x * ratioX);
        final int resultY = Math.round(point.y * ratioY);
        final Point resultPoint = new Point(resultX, resultY);
        // rotate the scaled point by 90 degrees
        return new Point(resultPoint.y, newSize.getWidth() - resultPoint.x);
    }

    public static Rect getRectAroundPoint(Point point, int offset, int maxWidth, int maxHeight) {
        // Bounds are inclusive of maxWidth and maxHeight; anything beyond throws.
        if (point.x < 0 || point.x > maxWidth || point.y < 0 || point.y > maxHeight) {
            throw new IllegalArgumentException("Received point outside image boundaries!" +
                    " Point [" + point + "]" +
                    " for " + maxWidth + "" + maxHeight + " image");
        }

        // Edges clamp to 0 and max-1. Point (5,5) with offset 10 in a 100x100 image gives
        // Rect(0,0,15,15).
        final int left = Math.max(0, point.x - offset);
        final int right = Math.min(maxWidth - 1, point.x + offset);
        final int top = Math.max(0, point.y - offset);
        final int bottom = Math.min(maxHeight - 1, point.y + offset);

        return new Rect(left, top, right, bottom);
    }

    public static Bitmap rotateBitmap(Bitmap original, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        // The final true enables bilinear filtering, which smooths angles other than multiples of
        // 90 degrees.
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    public static Bitmap yuvBytesToBitmap(byte[] data, int width, int height, int quality, Rect rect) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inMutable false asks the decoder for an immutable bitmap.
        options.inMutable = false;

        LogDispatcher.debug("", "yuvBytesToBitmapImpl " + width + "" + height);
        Bitmap bitmap = null;
        // Any Throwable from conversion or decoding is logged and null is returned, so callers
        // must check for null.
        try {
            final byte[] jpegData = yuvBytesToJpegBytes(data, width, height, rect, quality);
            bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, options);
        } catch (Throwable e) {
            LogDispatcher.error("", "yuvBytesToBitmapImpl failure", e);
        }

        return bitmap;
    }

    /**
     * The data must be laid out as NV21 at the given width and height. rect picks the region to
     * compress, and quality follows YuvImage's 0 to 100 scale. Exceptions are not caught here.
     */
    public static byte[] yuvBytesToJpegBytes(byte[] data, int width, int height, Rect rect, int quality) {
        LogDispatcher.debug("", "yuvBytesToJpegBytes");
        ByteArrayOutputStream out = null;

        YuvImage yuvImage
                = new YuvImage(data, ImageFormat.NV21, width, height, null);
        out = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(rect, quality, out);

        return out.toByteArray();
    }
}
