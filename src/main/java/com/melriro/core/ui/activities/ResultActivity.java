/*
 * Shows scan results passed in the starting intent as a PrescriptionResults. viewType picks which
 * block to fill: PD shows a single PD value, while PD_LENSES shows SPH, CYL and AXIS values for
 * right and left plus an optional PD row. Labels come from details and values from the inner
 * prescription object. Afterwards an optional result banner read from preferences gets a click
 * listener and a delayed runnable, or is removed, and the result's own analytics event is sent if
 * present.
 */
package com.melriro.core.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melriro.core.LayoutIds;
import com.melriro.core.ViewIds;
import com.melriro.core.api.entities.OptionalConfig;
import com.melriro.core.pages.entities.PrescriptionResults;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.preferences.SdkPreferences;

public class ResultActivity extends BaseActivity {


    public LinearLayout pdLayout;

    public LinearLayout pdLensesLayout;

    public PrescriptionResults prescription;
    public RelativeLayout pdResultLayout;
    public ImageView bannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.melriro_sdk_activity_result);
        // Every later step reads this object, so the starter must put a PrescriptionResults under
        // this key.
        prescription = (PrescriptionResults) getIntent().getSerializableExtra("INTENT_PARAM_PRESCRIPTION_OBJECT");

        pdLayout = (LinearLayout) findViewById(ViewIds.llPd);
        pdLensesLayout = (LinearLayout) findViewById(ViewIds.llPdLenses);


        TextView tvTitle = (TextView) findViewById(ViewIds.tvTitle);
        tvTitle.setText(prescription.getMainTitle());

        bannerView = (ImageView) findViewById(ViewIds.ivBanner);

        // Other viewType values fill neither block and leave both layouts as the XML sets them.
        switch (prescription.viewType) {
            case PD:
                // Only the chosen block is made visible here.
                pdLayout.setVisibility(View.VISIBLE);
                TextView tvSPdSubTitle = (TextView) findViewById(ViewIds.tvSPdSubTitle);


                tvSPdSubTitle.setText(prescription.getTitle());

                TextView tvPdTitle = (TextView) findViewById(ViewIds.tvPdTitle);
                tvPdTitle.setText(prescription.details.getPd().getTitle());

                TextView tvPd = (TextView) findViewById(ViewIds.tvPd);
                // Value and unit are joined with a space, e.g. PD 63 and unit mm give "63 mm".
                String finalStr = String.format("%s %s", prescription.prescription.getPd(), prescription.details.getPd().getUnit());
                tvPd.setText(finalStr);

                break;


            case PD_LENSES:
                pdLensesLayout.setVisibility(View.VISIBLE);

                TextView tvPdLensesSubTitle = (TextView) findViewById(ViewIds.tvPdLensesSubTitle);
                tvPdLensesSubTitle.setText(prescription.getTitle());

                TextView tvSphTitle = (TextView) findViewById(ViewIds.tvSphTitle);
                // Labels for the lens values come from details.getCopyGlass(); the values
                // themselves come from prescription.prescription further down.
                tvSphTitle.setText(prescription.details.getCopyGlass().getSph());
                TextView tvCylTitle = (TextView) findViewById(ViewIds.tvCylTitle);
                tvCylTitle.setText(prescription.details.getCopyGlass().getCyl());
                TextView tvAxisTitle = (TextView) findViewById(ViewIds.tvAxisTitle);
                tvAxisTitle.setText(prescription.details.getCopyGlass().getAxis());

                TextView tvRightTitle = (TextView) findViewById(ViewIds.tvRightTitle);
                tvRightTitle.setText(prescription.details.getCopyGlass().getRight());
                TextView tvLeftTitle = (TextView) findViewById(ViewIds.tvLeftTitle);
                tvLeftTitle.setText(prescription.details.getCopyGlass().getLeft());

                // The PD label is set only when details include PD; otherwise it stays as in the
                // layout.
                if (prescription.details.getPd() !=null)
                {
                    TextView tvPdLensesTitle = (TextView) findViewById(ViewIds.tvPdLensesTitle);
                    tvPdLensesTitle.setText(prescription.details.getPd().getTitle());
                }

                TextView tvRSph = (TextView) findViewById(ViewIds.tvRSph);
                // Right-side values first, then left-side values.
                tvRSph.setText(prescription.prescription.getRightSph());
                TextView tvRCyl = (TextView) findViewById(ViewIds.tvRCyl);
                tvRCyl.setText(prescription.prescription.getRightCyl());
                TextView tvRAxis = (TextView) findViewById(ViewIds.tvRAxis);
                tvRAxis.setText(prescription.prescription.getRightAxis());

                TextView tvLSph = (TextView) findViewById(ViewIds.tvLSph);
                tvLSph.setText(prescription.prescription.getLeftSph());
                TextView tvLCyl = (TextView) findViewById(ViewIds.tvLCyl);
                tvLCyl.setText(prescription.prescription.getLeftCyl());
                TextView tvLAxis = (TextView) findViewById(ViewIds.tvLAxis);
                tvLAxis.setText(prescription.prescription.getLeftAxis());

                pdResultLayout = (RelativeLayout) findViewById(ViewIds.rlPdResult);
                // The PD row needs both a value and its details; e.g. a PD value without PD
                // details keeps the row as the layout defines.
                if (prescription.prescription.getPd() != null && prescription.details.getPd() !=null ) {
                    pdResultLayout.setVisibility(View.VISIBLE);

                    TextView tvPdLenses = (TextView) findViewById(ViewIds.tvPdLenses);
                    String finalResult = String.format("%s %s", prescription.prescription.getPd(), prescription.details.getPd().getUnit());
                    tvPdLenses.setText(finalResult);
                }


                break;
        }


        // init banner
        Context applicationContext = this.getApplicationContext();

        // Gson returns null when no banner JSON is stored, which hides the banner with GONE so it
        // takes no space.
        String bannerJson = SdkPreferences.getInstance(applicationContext).preferences.getString("key.show.result.banner", null);
        Gson gson = new Gson();
        OptionalConfig resultBanner = gson.fromJson(bannerJson, OptionalConfig.class);
        if (resultBanner != null) {
            // The page-view event is recorded only when the banner will be shown.
            MixpanelTracker.getInstance(applicationContext).trackEvent("pv mobile affiliation offer", "affiliation offer", EventType.PV, Severity.SERENITY);
            bannerView.setOnClickListener(new AffiliationClickListener(this, resultBanner));

            Handler handler = new Handler();
            // After 3000 ms (3 seconds) ResultImageResetRunnable runs with the same banner config;
            // the no-argument Handler posts on this thread's looper, the main thread here.
            handler.postDelayed(new ResultImageResetRunnable(this, resultBanner), 3000);
        } else {
            bannerView.setVisibility(View.GONE);
        }


        // Each result may carry its own analytics event; none is sent when it is null.
        if (prescription.getMixpanelEvent() != null) {
            MixpanelTracker.getInstance(this).trackEvent(prescription.getMixpanelEvent());
        }
    }
}
