package com.melriro.core.perflavor.default_impl;

import com.melriro.core.camera.output.FrameDataListener;
import com.melriro.core.frames.controllers.FrameHandler;

/**
 * Empty options type, held by PerflavorManager as defaultOptions.
 */
public class DefaultOptions {

    /**
     * A frame handler that takes frames and drops them, for a camera that no page handler reads.
     */
    public FrameHandler getEmptyController() {
        return new FrameHandler() {
            @Override
            public void reset() {
            }

            @Override
            public FrameDataListener getFrameListener() {
                return (data, camera) -> { };
            }

            @Override
            public Runnable getRunnable() {
                return null;
            }
        };
    }
}
