/*
 * Holds one shared camera constant, DEFAULT_VALUE, set to zero.
 */
package com.melriro.core.camera.utils;

/*
 * public constants
 */
public class CameraConstants
{
    public static final int DEFAULT_VALUE = 0;
}
