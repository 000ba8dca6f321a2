/*
 * Converts an incoming point into a normalized point on the camera preview and asks the camera to
 * focus there. The point is scaled against a square whose side is the smaller preview dimension,
 * rotated a quarter turn, shifted by the preview crop and divided by the full preview size. A
 * config holding that point and a FocusCallbacks instance is posted to the fragment's parameter
 * thread, and the callbacks report success or failure.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Size;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.ChangeFocusToFocusAreaAction;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.camera.listeners.CameraFrameListener;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.specific.PreviewGeometry;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.ui.fragments.CameraFrameRunnable;

public class ChangeFocusToFocusAreaActionHandler implements ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent actionEvent) {
        ChangeFocusToFocusAreaAction action = (ChangeFocusToFocusAreaAction) actionEvent;
        Point point = new Point(action.focusX, action.focusY);

        final CameraFrameListener cameraFragment = ((CameraHost)activity).getCameraListener();
        // The handler proceeds when no focus runs, or when the running focus has a reason other
        // than 2, the value this handler passes as CameraConfig's second argument, so a running
        // focus of this kind is not restarted.
        if (!((CameraFragment)cameraFragment).isFocusInProgress() || ((CameraFragment) cameraFragment).focusReason.get() != 2) {
            Size originalPreviewSize = PreviewGeometry.getInstance().previewSize;
            // The incoming point is taken to lie in a square whose side is the smaller preview
            // dimension; for a 1280x720 preview that square is 720x720.
            int minSize = Math.min(originalPreviewSize.getWidth(), originalPreviewSize.getHeight());
            Size size = new Size(minSize, minSize);
            float xRatio = point.x / (float) size.getWidth();
            float yRatio = point.y / (float) size.getHeight();
            Size swapedSize = new Size(size.getHeight(), size.getWidth());
            PointF point1 = new PointF(xRatio, yRatio);

            // rotate the frame point by 90 degrees to the vertical orientation
            PointF point2 = new PointF(point1.y, 1.0F - point1.x);
            // Example: point (360, 180) in a 720x720 square gives ratios (0.5, 0.25), which rotate
            // to (0.25, 0.5), so the square point becomes (180, 360).
            int x = (int) (point2.x * swapedSize.getWidth());
            int y = (int) (point2.y * swapedSize.getHeight());
            Point txPoint = new Point(x, y);

            Rect crop = PreviewGeometry.getInstance().cropRect;
            // The crop offset moves the point from cropped to full-preview coordinates; with crop
            // left 280 and top 0, the example becomes (460, 360).
            if (crop != null) {
                txPoint.x += crop.left;
                txPoint.y += crop.top;
            }

            // Normalizing by the full preview gives (460/1280, 360/720) = (0.359375, 0.5); without
            // a crop the example would be (0.140625, 0.5).
            float txX = txPoint.x / (float) originalPreviewSize.getWidth();
            float txY = txPoint.y / (float) originalPreviewSize.getHeight();
            PointF txPoint1 = new PointF(txX, txY);

            LogDispatcher.debug("f", "focus received ChangeFocusToFocusAreaAction point (" + point.x + ", " + point.y + "), point-scaled-landscape (" + txPoint1.x + ", " + txPoint1.y + ")");
            FocusCallbacks focusCallbacks = new FocusCallbacks(this, point, activity);
            CameraFragment fragment = (CameraFragment) cameraFragment;
            if (!fragment.isVisible()) {
                LogDispatcher.warn(CameraFragment.TAG, "changeCurrentCamera but fragment isn't visible, skipping", null);
            } else {
                CameraConfig config = new CameraConfig(null, 2, null, null, 0, 0, txPoint1, focusCallbacks, 0, 0.0F);
                if (fragment.cameraParametersThread == null) {
                    fragment.cameraParametersThread = fragment.new CameraParametersThread();
                }
                // post the change to the camera parameters thread and block until it is applied
                synchronized (fragment.cameraParametersThread) {
                    CameraFragment.CameraParametersThread parametersThread = fragment.cameraParametersThread;
                    parametersThread.handler.post(new CameraFrameRunnable(parametersThread, config));
                    try {
                        parametersThread.wait();
                    } catch (InterruptedException e) {
                        LogDispatcher.warn("CameraParametersThread", "wait was interrupted", null);
                    }
                }
            }
        }
    }
}
