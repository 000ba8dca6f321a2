/*
 * Opens the QR camera instruction screen. It builds a QrCameraConfig from fixed sizes plus the
 * page's URL, scanner rectangle and alternative title, and hands the page's actions to the screen
 * along with it.
 */
package com.melriro.core.pages.handlers;

import android.app.Activity;

import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.frames.utils.EditBitmapActionType;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.pages.entities.camera.QrCameraConfig;
import com.melriro.core.pages.models.QRScanPage;
import com.melriro.core.ui.ActivityNavigator;

public class QrScanPageHandler implements PageHandler {

  @Override
  public void handle(Activity activity, Page baseActivity) {
    QRScanPage scanPage = (QRScanPage) baseActivity;

    com.google.firebase.crashlytics.internal.stacktrace.a.getInstance().reset();

    // Fixed 1280x720 capture and preview with a square frame; compress quality is passed as 100.
    QrCameraConfig cameraConfig = new QrCameraConfig(CameraMode.back_camera, 1, 1280, 720, 1280, 720, EditBitmapActionType.square, 100, scanPage.getUrlRequest(), scanPage.scannerRectWidth, scanPage.scannerRectHeight, scanPage.getAlternativeTitle());
    // Passes the key camera_page_qr here, where DeviceCalibrationPageHandler passes
    // camera_page_device_calibration.
    ActivityNavigator.getInstance().startCameraInstructions(activity, "camera_page_qr", cameraConfig, scanPage.actions);
  }
}
