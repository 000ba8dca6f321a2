package com.amazon.payments.hosted.mobile;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Compression Utility class The string value of the payload gets converted to
 * base64 string after compression
 */
public class PayloadCompressor {

    /**
     * @param payload: Payload must not be null or empty
     * @return Base64 compressed string for payload, or null if the payload is invalid
     * @throws IOException
     */
    public static String compress(String payload) throws IOException {
        try {
            // An empty or null payload makes the validator throw IllegalArgumentException, which
            // is turned into a null return below.
            ArgumentValidator.checkNotEmpty(payload, "input");
            ArgumentValidator.checkNotEmpty(payload, "input");

            ByteArrayOutputStream out = null;
            GZIPOutputStream gzip = null;
            byte[] payloadBytes = null;
            byte[] compressedBytes = null;

            out = new ByteArrayOutputStream(payload.length());
            gzip = new GZIPOutputStream(out);
            payloadBytes = payload.getBytes("UTF-8");
            gzip.write(payloadBytes);
            // The gzip stream must be closed before reading the buffer, because close writes the
            // trailer; reading earlier gives truncated data.
            gzip.close();
            compressedBytes = out.toByteArray();
            out.close();
            // NO_WRAP keeps the Base64 output on one line so it can sit as a single JSON string
            // value.
            String result = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);
            return result;

        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
