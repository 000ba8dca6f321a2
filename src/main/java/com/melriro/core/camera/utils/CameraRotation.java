/*
 * Maps camera uses to rotation degrees; several constants share 90 or 270, so a degree value does
 * not identify its constant.
 */
package com.melriro.core.camera.utils;

//camera rotation mode degree camera rotation
public enum CameraRotation
{
    FRONTCAMERA_PREVIEW (90),
    BACKCAMERA (270),
    ANALYZE (90),
    CARD (270),
    FRONTCAMERA_PICTURE (180);

    private int degree;

    CameraRotation(int i)
    {
        degree = i;
    }

    public int getDegree() { return degree; }
}
