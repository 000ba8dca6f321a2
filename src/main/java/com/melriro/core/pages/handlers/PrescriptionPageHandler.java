/*
 * Delivers the final prescription results. Outside the face-distance calibration flow, it parses
 * the page's values and table with Gson. It passes the prescription to the SDK callback when one
 * is set. Unless the stored preference turns it off, it then opens ResultActivity with a
 * PrescriptionResults extra. The callback runs before the result screen starts, whether or not
 * that screen is shown.
 */
package com.melriro.core.pages.handlers;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.melriro.core.GlassesOnSdk;
import com.melriro.core.api.entities.Prescription;
import com.melriro.core.api.enums.GlassesOnSdkFlow;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.pages.entities.GlassesPrescription;
import com.melriro.core.pages.entities.PrescriptionResults;
import com.melriro.core.pages.models.PrescriptionPage;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.ui.ActivityNavigator;
import com.melriro.core.ui.activities.ResultActivity;

public class PrescriptionPageHandler implements PageHandler {

  @Override
  public void handle(Activity activity, Page baseActivity) {
    PrescriptionPage prescriptionPage = (PrescriptionPage) baseActivity;

    // The flow check comes first, so in the FACE_DISTANCE_CALIBRATION flow no JSON is parsed and
    // neither the callback nor the screen runs.
    if (GlassesOnSdk.getInstance(activity.getApplicationContext()).flow != GlassesOnSdkFlow.FACE_DISTANCE_CALIBRATION) {
      Prescription prescription = new Gson().fromJson(prescriptionPage.prescriptionValues.toString(), Prescription.class);
      // The table is parsed even when the result page is later skipped, but it is used only inside
      // PrescriptionResults.
      GlassesPrescription glassesPrescription = new Gson().fromJson(prescriptionPage.getTableResources().toString(), GlassesPrescription.class);

      if (GlassesOnSdk.getInstance(activity.getApplicationContext()).callback != null) {
        GlassesOnSdk.getInstance(activity.getApplicationContext()).callback.onResults(prescription);
      }

      // Defaults to true, so the result screen shows unless false has been stored under
      // key.display.result.page.
      boolean displayResultPage = SdkPreferences.getInstance(activity.getApplicationContext()).preferences.getBoolean("key.display.result.page", true);
      if (displayResultPage) {
        // Uses the six-argument constructor, which carries the page's prescriptionType through as
        // the view type.
        PrescriptionResults prescriptionResults = new PrescriptionResults(prescriptionPage.getMainTitle(), prescriptionPage.getPrescriptionTitle(), prescription, glassesPrescription, prescriptionPage.getMixpanelEvent(), prescriptionPage.prescriptionType);
        ActivityNavigator navigator = ActivityNavigator.getInstance();
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("INTENT_PARAM_PRESCRIPTION_OBJECT", prescriptionResults);
        navigator.startSdkActivity(activity, intent);
      }
    }
  }
}
