/*
 * Runs on the UI thread after a successful upload: it stops the camera, then executes the actions
 * the server returned against the controller's activity.
 */
package com.melriro.core.devicecalibration.camera;

import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.ActionEvent;

public class PlayActionsRunnable implements Runnable {

  public final CalibrationUploadFailureHandler handler;
  public final ActionEvent[] actions;

  public PlayActionsRunnable(CalibrationUploadFailureHandler calibrationUploadSuccessHandler, ActionEvent[] actions) {
    this.handler = calibrationUploadSuccessHandler;
    this.actions = actions;
  }

  @Override
  public void run() {
    handler.host.activity.stopCamera();
    ActionExecutor.instance.executeActions(handler.host.activity, actions);
  }
}
