/*
 * Toggles the camera torch by flipping FLASH_MODE on the camera session's capture request builder
 * and refreshing the preview so the changed request takes effect. The activity must be a
 * CameraHost with a CameraFragment listener, or the casts throw.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.hardware.camera2.CaptureRequest;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.ToggleTorchAction;
import com.melriro.core.camera.CameraController;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;

public class ToggleTorchActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        ToggleTorchAction action = (ToggleTorchAction) event;
        CameraHost cameraHost = (CameraHost) activity;
        CameraFragment cameraFragment = (CameraFragment) cameraHost.getCameraListener();
        CameraController cameraController = cameraFragment.cameraSession;
        // Without a camera session nothing changes.
        if(cameraController!=null) {

            Integer value = cameraController.requestBuilder.get(CaptureRequest.FLASH_MODE);
            // A missing value or any mode other than FLASH_MODE_TORCH counts as off and turns the
            // torch on; only TORCH switches to OFF.
            boolean isTorchOn = value != null && value == CaptureRequest.FLASH_MODE_TORCH;
            int newValue = isTorchOn ? CaptureRequest.FLASH_MODE_OFF : CaptureRequest.FLASH_MODE_TORCH;
            cameraController.requestBuilder.set(CaptureRequest.FLASH_MODE, newValue);

            cameraController.updatePreview();
        }
    }
}
