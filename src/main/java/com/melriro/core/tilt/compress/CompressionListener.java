/*
 * Callback interface whose single method receives the finished video file.
 */
package com.melriro.core.tilt.compress;

import java.io.File;

/**
 * Told when a tilt series has been compressed into a video file.
 */
public interface CompressionListener {
    void onCompressed(File videoFile);
}
