/*
 * Runnable that removes the hint presenter's root view from layout by setting it GONE.
 */
package com.melriro.core.ui.fragments;

import android.view.View;

public class HideFrameRunnable implements Runnable {
    public final CameraFragment fragment;

    public HideFrameRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hintPresenter.rootView.setVisibility(View.GONE);
    }
}
