package com.melriro.core.camera.output;

import com.melriro.core.camera.CameraConfig;

//binded buffer frame listener
public interface FrameDataListener
{
    /**
     * Receives one converted frame and the camera settings it was taken with.
     */
    void onFrameData(byte[] data, CameraConfig camera);
}
