/*
 * Flavor-supplied compressor contract: the caller names the series by file number and picture
 * count, and gets the result through the listener.
 */
package com.melriro.core.tilt.compress;

import android.content.Context;

import com.melriro.core.perflavor.api.PerflavorApi;

/**
 * Per-flavor API that turns the frames of a tilt series into a video and hands the file to the
 * listener.
 */
public interface VideoCompressor extends PerflavorApi {
    void compressSeries(Context context, int fileNumber, int picturesPerSeries, CompressionListener listener);
}
