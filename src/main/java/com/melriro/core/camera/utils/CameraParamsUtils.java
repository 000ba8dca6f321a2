/*
 * Lazily created singleton that copies the focus settings of one camera configuration into
 * another.
 */
package com.melriro.core.camera.utils;

import com.melriro.core.camera.CameraConfig;

/**
 * Shared helper for camera parameters.
 */
public class CameraParamsUtils {

    public static CameraParamsUtils instance;

    public static CameraParamsUtils getInstance() {
        if (instance == null) {
            instance = new CameraParamsUtils();
        }
        return instance;
    }

    /**
     * Returns the same object as getInstance; both names give the single shared helper.
     */
    public static CameraParamsUtils getParams() {
        return getInstance();
    }

    /**
     * Copies the focus request (mode and point) of the new parameters into the current ones,
     * keeping the current object and so its callback.
     */
    public void syncParams(CameraConfig current, CameraConfig parameters) {
        // There is nothing to copy when either side is null or both are the same object, since
        // writing an object onto itself changes nothing.
        if (current == null || parameters == null || current == parameters) {
            return;
        }
        current.focusMode = parameters.focusMode;
        current.focusPoint = parameters.focusPoint;
    }
}
