/*
 * Receives the result of the focus lock requested at the first calibration position and moves the
 * controller on. Success, close and error differ only in what they log. Each one calls
 * proceedOnce.
 */
package com.melriro.core.devicecalibration.camera;

import com.melriro.core.camera.CameraConfig;
import com.melriro.core.sdk.logs.LogDispatcher;

public class FocusResultHandler implements CameraConfig.CameraCallback {

  public final MarkerCalibrationController controller;
  public boolean done;

  public FocusResultHandler(MarkerCalibrationController controller) {
    this.controller = controller;
    this.done = false;
  }

  @Override
  public void onReady() {
    String TAG = "a";
    LogDispatcher.debug(TAG, "onMarkersDetected onFocusSuccess");
    proceedOnce();
  }

  @Override
  public void onClosed() {
    String TAG = "a",
            msg = "onMarkersDetected lockFocus timeout";
    LogDispatcher.error(TAG, msg, null);
    proceedOnce();
  }

  @Override
  public void onError(Throwable error) {
    String TAG = "a",
            msg = "onMarkersDetected lockFocus failed";
    LogDispatcher.error(TAG, msg, null);
    proceedOnce();
  }

  /**
   * Synchronized together with the done flag, so the position advances at most once even if
   * several callbacks arrive, possibly on different threads.
   */
  public final synchronized void proceedOnce() {
    if (!done) {
      controller.proceedToNextPosition(controller.activity);
      done = true;
    }
  }
}
