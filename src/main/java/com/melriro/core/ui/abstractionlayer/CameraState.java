/*
 * Empty marker type for the camera state a camera host returns.
 */
package com.melriro.core.ui.abstractionlayer;

public interface CameraState { }
