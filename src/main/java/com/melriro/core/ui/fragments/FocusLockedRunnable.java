/*
 * Runnable that switches the camera fragment's progress indicator to its focus-locked look: a
 * green border and "Focus locked" text in the label colour.
 */
package com.melriro.core.ui.fragments;

import android.view.View;

import com.melriro.core.ResourceIds;

public class FocusLockedRunnable implements Runnable {
    public final CameraFragment fragment;

    public FocusLockedRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Only views that are already visible are restyled; a hidden indicator or label stays
        // hidden, unlike FocusingRunnable, which shows both.
        if (fragment.progressPresenter.indicator.getVisibility() == View.VISIBLE) {
            fragment.progressPresenter.indicator.setVisibility(View.VISIBLE);
            fragment.progressPresenter.indicator.setBackgroundResource(
                    ResourceIds.melriro_sdk_camera_border_green
            );
            // invalidate requests a redraw so the new background appears at once.
            fragment.progressPresenter.indicator.invalidate();
        }

        if (fragment.progressPresenter.indicatorText.getVisibility() == View.VISIBLE) {
            fragment.progressPresenter.indicatorText.setVisibility(View.VISIBLE);
            fragment.progressPresenter.indicatorText.setTextColor(
                    fragment.progressPresenter.labelColor
            );
            fragment.progressPresenter.indicatorText.setText("Focus locked");
            fragment.progressPresenter.indicatorText.invalidate();
        }
    }
}
