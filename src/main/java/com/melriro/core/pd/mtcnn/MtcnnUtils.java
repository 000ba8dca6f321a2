/*
 * Prepares data for the MTCNN detector. It memory-maps model files from assets, crops and rescales
 * face boxes from a bitmap, converts pixels to normalized RGB float arrays laid out as
 * [height][width][3], and swaps the height and width axes of such arrays.
 */
package com.melriro.core.pd.mtcnn;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Image and model helpers for the MTCNN face detector.
 */
public class MtcnnUtils {

    public static float[][][] cropAndResize(Bitmap bitmap, FaceBox faceBox, int size){
        Matrix matrix = new Matrix();
        // Scales the box to size by size; a 40-pixel-wide box with size 24 gives scaleW 0.6.
        float scaleW = size * 1.0f/faceBox.getWidth();
        float scaleH = size * 1.0f/faceBox.getHeight();
        matrix.postScale(scaleW, scaleH);
        Rect rect = faceBox.toRect();
        // The box must lie inside the bitmap, or createBitmap throws IllegalArgumentException;
        // filtering smooths the resize.
        bitmap = Bitmap.createBitmap(bitmap,rect.left,rect.top,faceBox.getWidth(),faceBox.getHeight(),matrix,true);

        return bitmapToFloatArray(bitmap);

    }

    /**
     * 读取模型参数
     */
    public static MappedByteBuffer loadModelFile(AssetManager assetManager, String modelPath) throws IOException {
        // openFd works only for assets stored uncompressed, and the mapping covers just this
        // asset's region inside the package file.
        AssetFileDescriptor descriptor = assetManager.openFd(modelPath);
        FileInputStream in = null;
        in = new FileInputStream(descriptor.getFileDescriptor());

        FileChannel fileChannel = in.getChannel();
        long startOffset = descriptor.getStartOffset();
        long declaredLength = descriptor.getDeclaredLength();

        return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
    }


    public static float[][][] bitmapToFloatArray(Bitmap bitmap) {
        final float imageMean = 127.5F;
        final float imageStd = 128.0F;
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        float[][][] floatValues = (float[][][]) Array.newInstance(float.class, h, w, 3);


        // Pixels are packed ARGB ints in row-major order, and alpha is discarded below.
        int[] pixels = new int[h * w];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, w, h);

        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int v = pixels[i * w + j];
                // Maps 0..255 to about -0.996..0.996; for example, 255 gives (255-127.5)/128 =
                // 0.996.
                float r = (((v >> 16) & 0xFF) - imageMean) / imageStd;
                float g = (((v >> 8) & 0xFF) - imageMean) / imageStd;
                float b = (((v >> 0) & 0xFF) - imageMean) / imageStd;
                floatValues[i][j] = new float[]{r, g, b};
            }
        }

        return floatValues;
    }

    /**
     * Swaps axes 1 and 2 of [n][h][w][c] input. The input dimensions must be non-empty, since
     * data[0] is read.
     */
    public static float[][][][] transposeImage4d(float[][][][] data) {
        int n = data.length;
        int h = data[0].length;
        int w = data[0][0].length;
        int c = data[0][0][0].length;

        float[][][][] outVal = new float[n][w][h][c];

        for (int i = 0; i < n; i++) {
            for (int j = 0; j < h; j++) {
                for (int k = 0; k < w; k++) {
                    // Assigns the channel array by reference, so the output and the input share
                    // channel data.
                    outVal[i][k][j] = data[i][j][k];
                }
            }
        }

        return outVal;
    }

    public static float[][][] transposeImage3d(float[][][] data) {
        int h = data.length;
        int w = data[0].length;
        int c = data[0][0].length;

        float[][][] outVal = new float[w][h][c];

        for (int j = 0; j < h; j++) {
            for (int k = 0; k < w; k++) {
                // Shares channel arrays by reference, as the 4-D version does.
                outVal[k][j] = data[j][k];

            }
        }

        return outVal;
    }

}
