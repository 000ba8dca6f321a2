/*
 * Keeps the last camera exception in one lazily created shared instance; lastError stays null
 * until some code stores one.
 */
package com.melriro.core.camera.utils;

import com.melriro.core.sdk.logs.loggly.exceptions.LogglyCameraException;

//singleton camera
public class CameraErrorState
{
    public LogglyCameraException lastError = null;

    public static CameraErrorState instance;

    public static CameraErrorState getInstance()
    {
        if (instance == null)
            instance = new CameraErrorState();

        return instance;
    }
}
