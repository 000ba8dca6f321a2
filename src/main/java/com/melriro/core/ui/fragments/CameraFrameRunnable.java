/*
 * Runnable that applies one camera configuration to the fragment owned by a
 * CameraParametersThread.
 */
package com.melriro.core.ui.fragments;

import com.melriro.core.camera.CameraConfig;

public class CameraFrameRunnable implements Runnable {
    public final CameraFragment.CameraParametersThread owner;
    public final CameraConfig frame;

    public CameraFrameRunnable(CameraFragment.CameraParametersThread owner, CameraConfig frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        CameraFragment fragment = owner.fragment;
        // A configuration queued before the fragment stopped is dropped rather than applied once
        // isStarted is false.
        if (fragment.isStarted) {
            fragment.updateCameraParameters(frame);
        }
    }
}
