/*
 * Applies the marker detection result of the running calibration to the camera screen. It reaches
 * the CameraFragment through the CameraHost activity, takes the MarkerCalibrationController from
 * its camera output and posts an ApplyFlagsRunnable on the fragment's main handler. Activities
 * that are not CameraHost are ignored.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.DeviceCalibrationV2MatrixDrawMarkersAction;
import com.melriro.core.devicecalibration.camera.MarkerCalibrationController;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.ApplyFlagsRunnable;
import com.melriro.core.ui.fragments.CameraFragment;

public class DeviceCalibrationMatrixDrawMarkersActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        DeviceCalibrationV2MatrixDrawMarkersAction action = (DeviceCalibrationV2MatrixDrawMarkersAction) event;
        if (activity instanceof CameraHost) {
            CameraHost cameraHost = (CameraHost) activity;
            CameraFragment fragment = (CameraFragment) cameraHost.getCameraListener();
            // Throws ClassCastException unless the current frame controller is a
            // MarkerCalibrationController.
            MarkerCalibrationController controller = (MarkerCalibrationController) fragment.cameraOutput.frameController;
            // markersDetected is read now, at posting time; the runnable itself runs later on the
            // handler's thread.
            fragment.mainHandler.post(new ApplyFlagsRunnable(fragment, controller.markersDetected));
        }

    }
}
