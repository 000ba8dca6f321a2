package com.melriro.core.pages.entities.camera;

import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.frames.utils.EditBitmapActionType;

/**
 * QR scanner setup. The constructor maps its arguments onto fields under different names, so read
 * it before reusing a field.
 */
public class QrCameraConfig extends CameraConfig {

  public String urlRequest;
  public String hint;
  public int maxScans;
  public int timeoutSeconds;

  /**
   * scannerWidth is stored in maxScans, scannerHeight in timeoutSeconds and
   * alternativeTitle in hint.
   */
  public QrCameraConfig(CameraMode camera, int focusMode, int width, int height, int previewWidth, int previewHeight, EditBitmapActionType frameShape, int compressQuality, String urlRequest, int scannerWidth, int scannerHeight, String alternativeTitle) {
    super(camera, focusMode, width, height, frameShape, compressQuality);
    this.urlRequest = urlRequest;
    this.maxScans = scannerWidth;
    this.timeoutSeconds = scannerHeight;
    this.hint = alternativeTitle;
  }

}
