/*
 * Runnable that sets the status presenter's point indicator and focus rectangle GONE, so neither
 * is shown or takes layout space.
 */
package com.melriro.core.ui.fragments;

import android.view.View;

public class HideIndicatorsRunnable implements Runnable {
    public final CameraFragment fragment;

    public HideIndicatorsRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // STATUS TEXT
        fragment.statusPresenter.pointIndicator.setVisibility(View.GONE);
        fragment.statusPresenter.focusRect.setVisibility(View.GONE);
    }
}
