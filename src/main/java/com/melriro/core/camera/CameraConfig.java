/*
 * Carries camera setup values (mode, focus mode, preview and picture sizes, size limits, focus
 * point, display orientation and zoom) together with a callback for ready, closed and error
 * events. The nested builder gathers the same values in public fields, and build() passes them to
 * the constructor. After construction zoom is final, while the other fields stay public and
 * mutable.
 */
package com.melriro.core.camera;

import android.graphics.PointF;
import android.util.Size;

import com.melriro.core.camera.utils.CameraMode;

@SuppressWarnings({"WeakerAccess", "unused"})
public class CameraConfig {
    public final float zoom;
    public CameraMode settings;
    public int focusMode;

    public Size previewSize;

    public Size pictureSize;

    public CameraCallback callback;

    public int maxWidth;
    public int maxHeight;

    public PointF focusPoint;

    // autoFocus and bottomCropHeight are not constructor parameters, so they keep false and 0
    // until assigned directly.
    public boolean autoFocus = false;

    public int bottomCropHeight;

    public int displayOrientation;

    public CameraConfig(CameraMode settings, int focusMode, Size previewSize, Size pictureSize, int maxWidth, int maxHeight, PointF focusPoint, CameraCallback callback, int displayOrientation, float zoom) {
        this.settings = settings;
        this.focusMode = focusMode;
        this.previewSize = previewSize;
        this.pictureSize = pictureSize;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.focusPoint = focusPoint;
        this.callback = callback;
        this.displayOrientation = displayOrientation;
        this.zoom = zoom;
    }

    @SuppressWarnings("unused")
    public static final class CameraConfigBuilder {

        /**
         * Any builder field left unset reaches the config as null, 0 or 0f, because build() checks
         * nothing.
         */
        public float zoom;
        public CameraMode settings;
        public Size previewSize;
        public Size pictureSize;
        public int focusMode;
        public int maxWidth;

        public int maxHeight;
        public CameraCallback callback;
        public PointF focusPoint;
        public int displayOrientation;

        public CameraConfig build() {
            return new CameraConfig(settings, focusMode, previewSize, pictureSize, maxWidth, maxHeight, focusPoint, callback, displayOrientation, zoom);
        }

        /**
         * Wraps the width and height in a Size and returns the builder so calls can be chained.
         */
        public CameraConfigBuilder setPreviewSize(int width, int height) {
            previewSize = new Size(width, height);
            return this;
        }

        public CameraConfigBuilder setPictureSize(int width, int height) {
            pictureSize = new Size(width, height);
            return this;
        }

    }

    // Lets the camera code report when it is ready, when it has closed and any error it hits.
    public interface CameraCallback {

        void onReady();

        void onClosed();

        void onError(Throwable error);

    }

}
