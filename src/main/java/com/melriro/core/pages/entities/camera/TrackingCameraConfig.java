package com.melriro.core.pages.entities.camera;

import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.frames.utils.EditBitmapActionType;

/**
 * Tracking setup with a second rectangle (left, top, width2, height2) alongside the base size.
 */
public class TrackingCameraConfig extends CameraConfig {

  public String urlRequest;
  public int top;
  public int left;
  public int width2;
  public int height2;
  public boolean shouldDetectFace;

  public TrackingCameraConfig(CameraMode camera, int focusMode, int width, int height, int left, int top, EditBitmapActionType frameShape, int compressQuality, int width2, int height2, String urlRequest, boolean shouldDetectFace) {
    super(camera, focusMode, width, height, frameShape, compressQuality);
    this.left = left;
    this.top = top;
    this.width2 = width2;
    this.height2 = height2;
    this.urlRequest = urlRequest;
    this.shouldDetectFace = shouldDetectFace;
  }

}
