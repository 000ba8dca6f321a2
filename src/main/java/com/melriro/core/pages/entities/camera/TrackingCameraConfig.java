/*
 * Extends the base camera settings with a request URL and a face-detection flag, in addition to
 * the scale-down size and scanner rectangle. All values are stored as given.
 */
package com.melriro.core.pages.entities.camera;

import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.frames.utils.EditBitmapActionType;

/**
 * Tracking setup with a scale-down size and a scanner rectangle alongside the base size.
 */
public class TrackingCameraConfig extends CameraConfig {

  public String urlRequest;
  public int scaleDownHeight;
  public int scaleDownWidth;
  public int scannerRectWidth;
  public int scannerRectHeight;
  public boolean shouldDetectFace;

  /**
   * The constructor takes the scale-down size width first, although the fields are declared height
   * first. Callers must pass width, then height, in the same way as for the scanner rectangle that
   * follows.
   */
  public TrackingCameraConfig(CameraMode camera, int focusMode, int width, int height, int scaleDownWidth, int scaleDownHeight, EditBitmapActionType frameShape, int compressQuality, int scannerRectWidth, int scannerRectHeight, String urlRequest, boolean shouldDetectFace) {
    super(camera, focusMode, width, height, frameShape, compressQuality);
    this.scaleDownWidth = scaleDownWidth;
    this.scaleDownHeight = scaleDownHeight;
    this.scannerRectWidth = scannerRectWidth;
    this.scannerRectHeight = scannerRectHeight;
    this.urlRequest = urlRequest;
    this.shouldDetectFace = shouldDetectFace;
  }

}
