/*
 * Hands the action to the camera fragment through a PrescriptionBindRunnable posted to the
 * fragment's mainHandler.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.ShowPrescriptionOnVerifyAction;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.ui.fragments.PrescriptionBindRunnable;

public class ShowPrescriptionOnVerifyHandler implements com.melriro.core.actions.ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent action) {
        final ShowPrescriptionOnVerifyAction castedAction = (ShowPrescriptionOnVerifyAction) action;
        // Same preconditions as the focus-border handler: a CameraHost activity whose camera state
        // is a non-null CameraFragment.
        CameraFragment cameraFragment = (CameraFragment) ((CameraHost)activity).getCameraState();
        PrescriptionBindRunnable runnable = new PrescriptionBindRunnable(cameraFragment, castedAction);
        cameraFragment.mainHandler.post(runnable);
    }
}
