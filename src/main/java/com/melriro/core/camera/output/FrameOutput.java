package com.melriro.core.camera.output;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;

import com.melriro.core.SingleTaskRunner;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.frames.controllers.FrameHandler;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Holds the frame handler, the image listener and the ready flag guarding one frame at a time.
 */
public class FrameOutput
{
    public static final int DEFAULT_MODE;

    public FrameHandler frameController;
    public ImageReader.OnImageAvailableListener imageListener;

    /**
     * Starts true, so no frame is sent until releaseFrame is called.
     */
    public boolean ready = true;

    public Object lock = new Object();

    static
    {
        DEFAULT_MODE = 0;
    }

    public static byte[] imageToBytes(FrameOutput frameOutput, final Image image)
    {
        // copies a YUV_420_888 image into one byte array: the Y plane, then interleaved V/U samples

        final Rect crop 		= image.getCropRect();
        final int width 		= crop.width();
        final int height 		= crop.height();
        // Example: a 640x480 crop gives 307200 pixels; at 12 bits per pixel the output is 460800
        // bytes, 307200 Y then 153600 chroma.
        final int pixelCount 	= width * height;
        final int bitsPerPixel 	= ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888);

        // buffer used for return
        final byte[] data = new byte[pixelCount * bitsPerPixel / 8];
        byte[] rowData;

        // get planes
        final Image.Plane[] planes = image.getPlanes();

        int offset 	= 0;
        int outputStride;
        int i;

        // Sized to the Y row stride; assumes the chroma planes never need more bytes per row.
        rowData = new byte[planes[0].getRowStride()];

        for (i = 0; i < 3; i++)
        {
            if (i == 0)
            {
                // Y
                offset = 0;
                outputStride = 1;
            }
            else if (i == 1)
            {
                // U
                offset = pixelCount + 1;
                // U goes to the odd bytes after Y and V to the even ones, giving V-first
                // interleaved (NV21-style) chroma.
                outputStride = 2;
            }
            else if (i == 2)
            {
                // V
                offset = pixelCount;
                outputStride = 2;
            }
            else
            {
                break;
            }

            // get plane by index
            final ByteBuffer buffer = planes[i].getBuffer();

            // index row stride and pixel stride
            final int index = i;
            final int rowStride = planes[index].getRowStride();
            final int pixelStride = planes[index].getPixelStride();

            // determine byte index Y U V based on index
            final int byteIndexShift = i == 0 ? 0 : 1;

            // determine byte width,height based on index
            final int byteWidth = width >> byteIndexShift;
            final int byteHeight = height >> byteIndexShift;

            // get rect offset vertical and horizontal
            final int rectLeft = crop.left >> byteIndexShift;
            final int rectTop = crop.top >> byteIndexShift;

            // calculate buffer position
            final int bufferPosition = rectTop * rowStride + rectLeft * pixelStride;

            // position buffer based on calculated value
            ((Buffer) buffer).position(bufferPosition);

            int row;
            int col;
            int offsetY;

            // loop through every byte in our byte size
            for (row = 0; row < byteHeight; row++)
            {
                final int bytesPerPixel;
                final int bytesToCopy;

                if (pixelStride == 1 && outputStride == 1)
                {
                    // copy in one-go
                    bytesPerPixel = 1;
                    bytesToCopy = byteWidth;

                    // copy data
                    buffer.get(data, offset, byteWidth);

                    offset += byteWidth;
                }
                else
                {
                    // reduce steps by determining bytesToCopy from stride * (size - 1)+ 1
                    // and later reading that with buffer.get
                    bytesPerPixel = pixelStride;
                    // Example: width 4 and pixel stride 2 read 7 bytes; a full 8 could pass the
                    // end of the last row.
                    bytesToCopy = (byteWidth - 1) * pixelStride + 1;

                    // read row
                    buffer.get(rowData, 0, bytesToCopy);

                    // loop through every byte in the query row
                    offsetY = 0;

                    for (col = 0; col < byteWidth; col++)
                    {
                        data[offset] = rowData[offsetY];
                        offset += outputStride;
                        offsetY += bytesPerPixel;
                    }
                }

                // skip the row padding if row is not the last one
                if (row < (byteHeight - 1))
                {
                    ((Buffer) buffer).position(buffer.position() + rowStride - bytesToCopy);
                }
            }
        }

        return data;
    }

    /**
     * Allows the next frame and drops one queued task from SingleTaskRunner.
     */
    public void releaseFrame()
    {
        ready = false;

        SingleTaskRunner runner = SingleTaskRunner.getInstance();
        synchronized (runner)
        {
            // Locks on the runner instance so this poll does not race other queue users.
            runner.queue.poll();
        }
    }

    public void setController(FrameHandler frameController)
    {
        this.frameController = frameController;
    }

    /**
     * A new image listener for frames of the given camera parameters, with the next frame allowed.
     */
    public void startListener(CameraConfig camera)
    {
        releaseFrame();
        imageListener = new CameraImageAvailableListener(this, camera);
    }

    public ImageReader.OnImageAvailableListener getListener()
    {
        return imageListener;
    }

    /**
     * Blocks frames until releaseFrame is called again.
     */
    public void setPause()
    {
        ready = true;
    }
}
