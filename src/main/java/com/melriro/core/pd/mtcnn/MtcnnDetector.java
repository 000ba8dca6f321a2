/*
 * Holds the asset manager the detector is built from and answers every detection call with an
 * empty result.
 */
package com.melriro.core.pd.mtcnn;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.io.IOException;
import java.util.Vector;

/**
 * MTCNN face detector. The detection networks are not part of this build, so no face is ever
 * found: detectFaces returns an empty list and callers take their "no face found" path.
 */
public class MtcnnDetector {

    public final AssetManager assetManager;

    /**
     * Fails at once with an IOException when no asset manager is given, so callers handle it the
     * same way as a failed model load.
     */
    public MtcnnDetector(AssetManager assetManager) throws IOException {
        if (assetManager == null) {
            throw new IOException("no assets to load the MTCNN models from");
        }
        this.assetManager = assetManager;
    }

    /**
     * Faces in the bitmap at least minFaceSize pixels wide; empty without the detection networks.
     */
    public Vector<FaceBox> detectFaces(Bitmap bitmap, int minFaceSize) {
        // Returns a new empty Vector on each call, so a caller can add to it without affecting
        // later calls.
        return new Vector<>();
    }
}
