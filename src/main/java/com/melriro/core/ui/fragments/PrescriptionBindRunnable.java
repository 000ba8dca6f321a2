package com.melriro.core.ui.fragments;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melriro.core.AppResources;
import com.melriro.core.actions.models.ShowPrescriptionOnVerifyAction;
import com.melriro.core.ui.presenters.PrescriptionPresenter;

/**
 * Fills in both prescription panels, or hides them when there is no result to show.
 */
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
        if (action == null || action.score == 0 && "0".equals(action.rightSphere) && "0".equals(action.leftSphere)) {
            presenter.prescriptionView.setVisibility(View.GONE);
            presenter.scoreView.setVisibility(View.GONE);
        } else {
            presenter.rightSphereText.setText(action.rightSphere);
            presenter.rightCylinderText.setText(action.rightCylinder);
            presenter.rightAxisText.setText(action.rightAxis);
            presenter.leftSphereText.setText(action.leftSphere);
            presenter.leftCylinderText.setText(action.leftCylinder);
            presenter.leftAxisText.setText(action.leftAxis);
            presenter.prescriptionView.setVisibility(View.VISIBLE);
            // The reference value is always the constant "450", whatever the action holds.
            presenter.referenceText.setText("450");
            presenter.scoreText.setText(String.valueOf(action.score));
            // The score color comes only from the passed flag, not from comparing the score with
            // the reference.
            int colorRes = action.passed ? AppResources.melriro_sdk_green : AppResources.melriro_sdk_red;
            // getColor needs a non-null context, so this must run while the fragment is attached.
            presenter.scoreText.setTextColor(ContextCompat.getColor(context, colorRes));
            presenter.scoreView.setVisibility(View.VISIBLE);
        }
    }
}
