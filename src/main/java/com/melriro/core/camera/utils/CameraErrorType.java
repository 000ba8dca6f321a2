/*
 * Four camera error kinds, none carrying extra data.
 */
package com.melriro.core.camera.utils;

//camera error state
public enum CameraErrorType
{
    GENERAL_ERROR_REOPEN_CAMERA,
    GENERAL_ERROR_CAMERA_FAILURE,
    RESOLUTION_NOT_SUPPORTED,
    CAMERA_PERMISSION_REMOVED
}
