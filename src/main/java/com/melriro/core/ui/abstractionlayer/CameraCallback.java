/*
 * Callback that hands back a simple camera configuration as the result.
 */
package com.melriro.core.ui.abstractionlayer;

import com.melriro.core.pages.entities.camera.SimpleCameraConfig;

public interface CameraCallback { void onCameraResult(SimpleCameraConfig cameraConfig); }
