/*
 * Pairs each camera facing with a numeric mode, 2 for back and 1 for front, and the CameraRotation
 * used with it.
 */
package com.melriro.core.camera.utils;

public enum CameraMode
{
	back_camera (2, CameraRotation.BACKCAMERA),
	front_camera (1, CameraRotation.FRONTCAMERA_PREVIEW);
	
	private int cameraMode;
	private CameraRotation rotationType;
	
	CameraMode(int i, CameraRotation rotationType)
	{
		cameraMode = i;
		this.rotationType = rotationType;
	}
	
	public int getMode() { return cameraMode; }
	public CameraRotation getRotationType() { return rotationType; }
}
