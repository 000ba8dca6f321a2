/*
 * Camera settings for device calibration. It keeps the base size, focus mode and compress quality
 * from CameraConfig, and adds a preview size, calibration data, an upload URL and a calibration
 * id.
 */
package com.melriro.core.pages.entities.camera;

import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.devicecalibration.objects.CalibrationData;
import com.melriro.core.frames.utils.EditBitmapActionType;

public class CalibrationCameraConfig extends CameraConfig {

  public int previewWidth;
  public int previewHeight;
  public CalibrationData calibration;
  public String uploadUrl;
  public String calibrationId;

  public CalibrationCameraConfig(CameraMode camera, int focusMode, int width, int height, int compressQuality, int previewWidth, int previewHeight, CalibrationData calibration, String uploadUrl, String calibrationId) {
    // The frame shape is fixed to EditBitmapActionType.none, so callers cannot choose a frame
    // shape for calibration. DeviceCalibrationPageHandler passes the page's preview resolution as
    // the width and height here.
    super(camera, focusMode, width, height, EditBitmapActionType.none, compressQuality);
    this.previewWidth = previewWidth;
    this.previewHeight = previewHeight;
    this.calibration = calibration;
    this.uploadUrl = uploadUrl;
    this.calibrationId = calibrationId;
  }

}
