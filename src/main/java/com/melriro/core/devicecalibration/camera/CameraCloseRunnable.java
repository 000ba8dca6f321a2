/*
 * Ends the capture stage: hides the camera frame overlay through the fragment's main handler and
 * reports loaded actions to the activity with a null result. The controller runs it on the UI
 * thread after the last position.
 */
package com.melriro.core.devicecalibration.camera;

import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.ui.fragments.HideFrameRunnable;

public class CameraCloseRunnable implements Runnable {

  public final MarkerCalibrationController controller;

  public CameraCloseRunnable(MarkerCalibrationController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    CameraFragment c = controller.activity.cameraFragment;
    c.mainHandler.post(new HideFrameRunnable(c));
    controller.activity.onActionsLoaded(null);
  }
}
