/*
 * Runnable that fills the fragment's prescription presenter from a ShowPrescriptionOnVerifyAction.
 * It writes the sphere, cylinder and axis for each eye, and shows the measured phone distance
 * coloured by whether it is in range. For a null or empty action it hides both panels.
 */
package com.melriro.core.ui.fragments;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melriro.core.AppResources;
import com.melriro.core.actions.models.ShowPrescriptionOnVerifyAction;
import com.melriro.core.ui.presenters.PrescriptionPresenter;

public class PrescriptionBindRunnable implements Runnable {
    public final CameraFragment fragment;
    public final ShowPrescriptionOnVerifyAction action;

    public PrescriptionBindRunnable(CameraFragment fragment, ShowPrescriptionOnVerifyAction action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void run() {
        PrescriptionPresenter presenter = fragment.framesPresenter;
        Context context = fragment.getContext();
        // An empty prescription hides both panels
        if (action == null || action.phoneDistance == 0 && "0".equals(action.rSph) && "0".equals(action.lSph)) {
            presenter.prescriptionContainer.setVisibility(View.GONE);
            presenter.distanceContainer.setVisibility(View.GONE);
        } else {
            presenter.rightSphere.setText(action.rSph);
            presenter.rightCyl.setText(action.rCyl);
            presenter.rightAxis.setText(action.rAxis);
            presenter.leftSphere.setText(action.lSph);
            presenter.leftCyl.setText(action.lCyl);
            presenter.leftAxis.setText(action.lAxis);
            presenter.prescriptionContainer.setVisibility(View.VISIBLE);
            // The expected value is fixed text, unrelated to anything in the action.
            presenter.distanceExpected.setText("450");
            presenter.distanceActual.setText(String.valueOf(action.phoneDistance));
            // isDistanceInRange picks the colour of the actual distance: green when true, red
            // otherwise. The colour is resolved through the fragment's context.
            int colorRes = action.isDistanceInRange ? AppResources.melriro_sdk_green : AppResources.melriro_sdk_red;
            presenter.distanceActual.setTextColor(ContextCompat.getColor(context, colorRes));
            presenter.distanceContainer.setVisibility(View.VISIBLE);
        }
    }
}
