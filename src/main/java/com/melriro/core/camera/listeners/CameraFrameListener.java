/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.melriro.core.camera.listeners;

public interface CameraFrameListener
{
}
