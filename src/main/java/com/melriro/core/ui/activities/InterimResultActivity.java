/*
 * shows initial prescription values while the final results are processed, then closes itself when
 * the tilt progress finishes. onCreate reads a PrescriptionResults extra and fills in the right
 * and left sph, cyl and axis fields. it tracks the result's analytics event if there is one, then
 * restarts the shared TiltProgress with a callback that finishes this activity.
 */
package com.melriro.core.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melriro.core.LayoutIds;
import com.melriro.core.ResourceIds2;
import com.melriro.core.ViewIds;
import com.melriro.core.pages.entities.PrescriptionResults;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.tilt.TiltProgress;

public class InterimResultActivity extends  BaseActivity{

    public PrescriptionResults prescription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.melriro_sdk_activity_interim_result);
        // the extra must be present and must hold a non-null prescription, since the fields below
        // read it without a null check.
        prescription = (PrescriptionResults) getIntent().getSerializableExtra("INTENT_PARAM_PRESCRIPTION_OBJECT");

        LinearLayout pdGroupLayout = findViewById(ViewIds.llPdLenses);
        pdGroupLayout.setVisibility(View.VISIBLE);

        TextView tvPdLenseSubTitle = findViewById(ViewIds.tvPdLensesSubTitle);
        tvPdLenseSubTitle.setText(ResourceIds2.initial_results);

        TextView tvTitle = findViewById(ViewIds.tvDownloadTitle);
        tvTitle.setText(ResourceIds2.processing_final_results);

        TextView tvRightSph = findViewById(ViewIds.tvRSph);
        tvRightSph.setText(prescription.prescription.getRightSph());

        TextView tvRightCyl = findViewById(ViewIds.tvRCyl);
        tvRightCyl.setText(prescription.prescription.getRightCyl());

        TextView tvRightAxis = findViewById(ViewIds.tvRAxis);
        tvRightAxis.setText(prescription.prescription.getRightAxis());

        TextView tvLeftSph = findViewById(ViewIds.tvLSph);
        tvLeftSph.setText(prescription.prescription.getLeftSph());

        TextView tvLeftCyl = findViewById(ViewIds.tvLCyl);
        tvLeftCyl.setText(prescription.prescription.getLeftCyl());

        TextView tvLeftAxis = findViewById(ViewIds.tvLAxis);
        tvLeftAxis.setText(prescription.prescription.getLeftAxis());

        if (prescription.getMixpanelEvent() != null) {
            MixpanelTracker.getInstance(this).trackEvent(prescription.getMixpanelEvent());
        }

        TiltProgress tiltProgress = TiltProgress.getInstance();
        // the callback is stored on the shared TiltProgress instance and replaces any earlier one,
        // so the finish is sent to this activity.
        tiltProgress.finishCallback = new TiltProgress.FinishCallback() {
            @Override
            public void onFinish() {
                finish();
            }
        };
        // reset the progress state before starting
        tiltProgress.progress = 0.0;
        tiltProgress.finishing = false;
        tiltProgress.elapsed = 0.0;
        // the reset above has to come before this call, since the shared instance may still hold
        // an earlier run's progress, elapsed time or finishing flag.
        tiltProgress.startProgress(false);
    }
}
