/*
 * Reports pd results from a pd alert page. It logs an error when the prescription or the pd values
 * are missing. It then parses the pd values with Gson into a Prescription, passes that to the SDK
 * callback, and finally tracks the page's analytics event. Nothing is shown on screen.
 */
package com.melriro.core.pages.handlers;

import android.app.Activity;

import com.google.gson.Gson;
import com.melriro.core.GlassesOnSdk;
import com.melriro.core.api.entities.Prescription;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.pages.models.PrescriptionPdAlertPage;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;

public class PrescriptionPdAlertPageHandler implements PageHandler {

  @Override
  public void handle(Activity activity, Page baseActivity) {
    PrescriptionPdAlertPage prescriptionPage = (PrescriptionPdAlertPage) baseActivity;

    // Logs at most one error. When prescription is null, the pdValues check is skipped even if
    // pdValues is also null.
    if (prescriptionPage.prescription == null) {
      LogDispatcher.error("PrescriptionPdAlertPage", "prescription is missing", new LogglyGeneralException("PrescriptionPdAlertPageHandler prescription is missing", null));
    } else if (prescriptionPage.pdValues == null) {
      LogDispatcher.error("PrescriptionPdAlertPage", "prescription is null", new LogglyGeneralException("PrescriptionPdAlertPageHandler prescription is null", null));
    }

    // Missing pd values give a null response, which skips the callback. Processing continues after
    // any error has been logged.
    Prescription response = prescriptionPage.pdValues == null ? null : new Gson().fromJson(prescriptionPage.pdValues.toString(), Prescription.class);

    if (response != null && GlassesOnSdk.getInstance(activity.getApplicationContext()).callback != null) {
      GlassesOnSdk.getInstance(activity.getApplicationContext()).callback.onResults(response);
    }

    // Tracking runs in every case, including when no results were delivered.
    MixpanelTracker mixpanelTracker = MixpanelTracker.getInstance(activity);
    if (prescriptionPage.mixpanelEvent != null) {
      mixpanelTracker.trackEvent(prescriptionPage.mixpanelEvent);
    }
  }
}
