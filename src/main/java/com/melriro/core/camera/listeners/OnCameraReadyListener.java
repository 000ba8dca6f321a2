/*
 * Contract notified with the CameraFragment once its capture session is configured.
 */
package com.melriro.core.camera.listeners;

import com.melriro.core.ui.fragments.CameraFragment;

/**
 * listener for camera ready
 */
public interface OnCameraReadyListener
{
	void onCameraReady(CameraFragment fragment);
}
