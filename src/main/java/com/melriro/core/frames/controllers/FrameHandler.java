/*
 * Contract for camera-mode handlers: resettable state, a frame listener, and a follow-up runnable.
 */
package com.melriro.core.frames.controllers;

import com.melriro.core.camera.output.FrameDataListener;

public interface FrameHandler {

    void reset();

    FrameDataListener getFrameListener();

    Runnable getRunnable();

}
