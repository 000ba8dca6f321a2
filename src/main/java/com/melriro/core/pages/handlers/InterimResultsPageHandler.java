/*
 * Shows interim prescription results. It parses the page's prescription values and table resources
 * from JSON with Gson into a Prescription and a GlassesPrescription. It wraps them, together with
 * the page's titles and analytics event, in PrescriptionResults. It then starts
 * InterimResultActivity with that object as a Serializable extra.
 */
package com.melriro.core.pages.handlers;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.melriro.core.api.entities.Prescription;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.pages.entities.GlassesPrescription;
import com.melriro.core.pages.entities.PrescriptionResults;
import com.melriro.core.pages.models.InterimResultsPage;
import com.melriro.core.ui.ActivityNavigator;
import com.melriro.core.ui.activities.InterimResultActivity;

public class InterimResultsPageHandler implements PageHandler {

  @Override
  public void handle(Activity activity, Page baseActivity) {
    InterimResultsPage interimResultsPage = (InterimResultsPage) baseActivity;

    // Gson parses the text returned by toString, so a null prescriptionValues throws
    // NullPointerException here.
    Prescription prescription = new Gson().fromJson(interimResultsPage.prescriptionValues.toString(), Prescription.class);
    GlassesPrescription glassesPrescription = new Gson().fromJson(interimResultsPage.getTableResources().toString(), GlassesPrescription.class);

    // Uses the five-argument constructor, so viewType stays null for interim results.
    PrescriptionResults prescriptionResults = new PrescriptionResults(interimResultsPage.getMainTitle(), interimResultsPage.getResultsTitle(), prescription, glassesPrescription, interimResultsPage.getMixpanelEvent());

    ActivityNavigator navigator = ActivityNavigator.getInstance();
    Intent intent = new Intent(activity, InterimResultActivity.class);
    // PrescriptionPageHandler starts ResultActivity with the same extra key.
    intent.putExtra("INTENT_PARAM_PRESCRIPTION_OBJECT", prescriptionResults);
    navigator.startSdkActivity(activity, intent);
  }
}
