/*
 * Runnable that shows the camera fragment's progress indicator and label in the focusing state: a
 * red border and "Focusing..." in the border colour. It makes both views visible whatever their
 * prior state.
 */
package com.melriro.core.ui.fragments;

import android.view.View;

import com.melriro.core.ResourceIds;

public class FocusingRunnable implements Runnable {
    public final CameraFragment fragment;

    public FocusingRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.progressPresenter.indicator.setVisibility(View.VISIBLE);
        fragment.progressPresenter.indicator.setBackgroundResource(
                ResourceIds.melriro_sdk_camera_border_red
        );
        fragment.progressPresenter.indicatorText.setVisibility(View.VISIBLE);
        fragment.progressPresenter.indicatorText.setText("Focusing...");
        fragment.progressPresenter.indicatorText.setTextColor(
                fragment.progressPresenter.borderColor
        );
    }
}
