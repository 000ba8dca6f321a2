/*
 * The base camera settings plus a separate preview width and height.
 */
package com.melriro.core.pages.entities.camera;

import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.frames.utils.EditBitmapActionType;

public class SimpleCameraConfig extends CameraConfig {

  /**
   * The preview size, separate from the capture width and height held in the base class. It is
   * stored without checks.
   */
  public int previewWidth;
  public int previewHeight;

  public SimpleCameraConfig(CameraMode camera, int focusMode, int width, int height, EditBitmapActionType frameShape, int compressQuality, int previewWidth, int previewHeight, String urlRequest, int frameIntervalMillis, int imagesNum, boolean shouldDetectFace) {
    super(camera, focusMode, width, height, frameShape, compressQuality);
    this.previewWidth = previewWidth;
    this.previewHeight = previewHeight;
  }
}
