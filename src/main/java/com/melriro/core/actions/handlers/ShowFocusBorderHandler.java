/*
 * Shows camera focus feedback by posting a FocusingRunnable to the camera fragment's mainHandler.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.ShowFocusBorderAction;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.ui.fragments.FocusingRunnable;

/**
 * Shows the focus border on the camera fragment.
 */
public class ShowFocusBorderHandler implements com.melriro.core.actions.ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent action) {
        final ShowFocusBorderAction castedAction = (ShowFocusBorderAction) action;
        // Requires a CameraHost activity whose camera state is a non-null CameraFragment;
        // otherwise the cast or the mainHandler access throws.
        CameraFragment cameraFragment = (CameraFragment) ((CameraHost)activity).getCameraState();
        FocusingRunnable runnable = new FocusingRunnable(cameraFragment);
        cameraFragment.mainHandler.post(runnable);
    }
}
