/*
 * Adds a request URL, an alternative title and a scanner rectangle size to the base camera
 * settings. QrScanPageHandler builds it with a fixed 1280x720 size and a square frame.
 */
package com.melriro.core.pages.entities.camera;

import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.frames.utils.EditBitmapActionType;

/**
 * QR scanner setup.
 */
public class QrCameraConfig extends CameraConfig {

  public String urlRequest;
  public String alternativeTitle;
  /**
   * Copied from the QRScanPage as given, with no check that the rectangle fits within width and
   * height.
   */
  public int scannerRectWidth;
  public int scannerRectHeight;

  public QrCameraConfig(CameraMode camera, int focusMode, int width, int height, int previewWidth, int previewHeight, EditBitmapActionType frameShape, int compressQuality, String urlRequest, int scannerRectWidth, int scannerRectHeight, String alternativeTitle) {
    super(camera, focusMode, width, height, frameShape, compressQuality);
    this.urlRequest = urlRequest;
    this.scannerRectWidth = scannerRectWidth;
    this.scannerRectHeight = scannerRectHeight;
    this.alternativeTitle = alternativeTitle;
  }

}
