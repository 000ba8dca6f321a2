/*
 * Runnable that hides both panels of the fragment's prescription presenter: the prescription
 * values and the phone-distance readout.
 */
package com.melriro.core.ui.fragments;

import android.view.View;

import com.melriro.core.ui.presenters.PrescriptionPresenter;

public class HidePrescriptionRunnable implements Runnable {
    public final CameraFragment fragment;

    public HidePrescriptionRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PrescriptionPresenter presenter = fragment.framesPresenter;
        presenter.prescriptionContainer.setVisibility(View.GONE);
        presenter.distanceContainer.setVisibility(View.GONE);
    }
}
