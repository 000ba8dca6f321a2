/*
 * Runnable that passes its stored flag array to the camera fragment's hint presenter, which sets
 * which markers are visible.
 */
package com.melriro.core.ui.fragments;

public class ApplyFlagsRunnable implements Runnable {
    public final CameraFragment fragment;
    public final boolean[] flags;

    public ApplyFlagsRunnable(CameraFragment fragment, boolean[] flags) {
        this.fragment = fragment;
        this.flags = flags;
    }

    @Override
    public void run() {
        fragment.hintPresenter.setMarkersVisible(flags);
    }
}
