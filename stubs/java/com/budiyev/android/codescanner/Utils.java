// Stand-in for the code-scanner library's frame decode helper: decodes a QR code from a camera
// preview frame (NV21) with ZXing.
package com.budiyev.android.codescanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class Utils {
    /**
     * The decoded code, or null when the frame holds none. rotation is 0, 90, 180 or 270;
     * hints default to QR codes only.
     */
    public static Result decodeFrame(byte[] frame, int width, int height, int rotation, boolean reverseHorizontal,
                                     Map<DecodeHintType, ?> hints) {
        byte[] data = frame;
        int w = width;
        int h = height;
        if (rotation == 90 || rotation == 270) {
            data = rotate90(frame, width, height);
            w = height;
            h = width;
        }
        if (rotation == 180 || rotation == 270) {
            data = rotate180(data, w, h);
        }
        LuminanceSource source = new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, reverseHorizontal);
        MultiFormatReader reader = new MultiFormatReader();
        if (hints == null) {
            Map<DecodeHintType, Object> qrOnly = new EnumMap<>(DecodeHintType.class);
            qrOnly.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            hints = qrOnly;
        }
        reader.setHints(hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private static byte[] rotate90(byte[] src, int width, int height) {
        byte[] out = new byte[width * height];
        int i = 0;
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                out[i++] = src[y * width + x];
            }
        }
        return out;
    }

    private static byte[] rotate180(byte[] src, int width, int height) {
        byte[] out = new byte[width * height];
        for (int i = 0; i < width * height; i++) {
            out[i] = src[width * height - 1 - i];
        }
        return out;
    }
}
