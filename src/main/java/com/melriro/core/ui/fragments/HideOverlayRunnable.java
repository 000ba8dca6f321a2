/*
 * Runnable that stops and hides the bar presenter's scanner line.
 */
package com.melriro.core.ui.fragments;

import android.view.View;

public class HideOverlayRunnable implements Runnable {
    public final CameraFragment fragment;

    public HideOverlayRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The animation is cleared first so the line no longer animates once it is set GONE.
        fragment.barPresenter.scannerLine.clearAnimation();
        fragment.barPresenter.scannerLine.setVisibility(View.GONE);
    }
}
