/*
 * Wraps an MtcnnDetector built from the app's assets. If loading throws IOException, the error is
 * logged and detector stays null, so callers must check it.
 */
package com.melriro.core.facedetection;

import android.content.Context;

import com.melriro.core.pd.mtcnn.MtcnnDetector;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.io.IOException;

public class FaceDetector {
    public static FaceDetector instance;
    public MtcnnDetector detector;

    public FaceDetector(Context context) {
        try {
            detector = new MtcnnDetector(context.getAssets());
        } catch (IOException e) {
            LogDispatcher.error("b","failed to create MTCNN",e);
        }
    }
}
