/*
 * Contract for a host that stops its camera and exposes its frame listener and state.
 */
package com.melriro.core.ui.abstractionlayer;

import com.melriro.core.camera.listeners.CameraFrameListener;

public interface CameraHost {
    void stopCamera();
    CameraFrameListener getCameraListener();
    CameraState getCameraState();
}
