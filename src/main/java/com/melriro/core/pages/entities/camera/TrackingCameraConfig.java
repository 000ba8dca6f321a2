package com.melriro.core.pages.entities.camera;

import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.frames.utils.EditBitmapActionType;

/**
 * Tracking setup with a second rectangle (left, top, scannerRectWidth, scannerRectHeight) alongside the base size.
 */
public class TrackingCameraConfig extends CameraConfig {

  public String urlRequest;
  public int top;
  public int left;
  public int scannerRectWidth;
  public int scannerRectHeight;
  public boolean shouldDetectFace;

  public TrackingCameraConfig(CameraMode camera, int focusMode, int width, int height, int left, int top, EditBitmapActionType frameShape, int compressQuality, int scannerRectWidth, int scannerRectHeight, String urlRequest, boolean shouldDetectFace) {
    super(camera, focusMode, width, height, frameShape, compressQuality);
    this.left = left;
    this.top = top;
    this.scannerRectWidth = scannerRectWidth;
    this.scannerRectHeight = scannerRectHeight;
    this.urlRequest = urlRequest;
    this.shouldDetectFace = shouldDetectFace;
  }

}
