/*
 * Bundles what a result screen shows: a main title, a section title, the parsed prescription, the
 * table resources as details, an analytics event and an optional view type. The handlers fill it
 * from a page and put it into an Intent extra as a Serializable object.
 */
package com.melriro.core.pages.entities;

import com.google.gson.annotations.SerializedName;
import com.melriro.core.api.entities.Prescription;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;

import java.io.Serializable;

public class PrescriptionResults implements Serializable {

  @SerializedName("mainTitle")
  private String mainTitle;
  @SerializedName("title")
  private String title;
  public Prescription prescription;
  public GlassesPrescription details;
  @SerializedName("mixpanelEvent") private TrackedEvent mixpanelEvent;
  /**
   * The five-argument constructor, which InterimResultsPageHandler uses, leaves this null.
   * PrescriptionPageHandler sets it from the page's prescriptionType through the six-argument
   * constructor.
   */
  public PrescriptionViewType viewType;

  public PrescriptionResults(String mainTitle, String title, Prescription prescription, GlassesPrescription glassesPrescription, TrackedEvent mixpanelEvent) {
    this.mainTitle = mainTitle;
    this.title = title;
    this.prescription = prescription;
    this.details = glassesPrescription;
    this.mixpanelEvent = mixpanelEvent;
  }

  public PrescriptionResults(String mainTitle, String title, Prescription prescription, GlassesPrescription glassesPrescription, TrackedEvent mixpanelEvent, PrescriptionViewType viewType) {
    this.mainTitle = mainTitle;
    this.title = title;
    this.prescription = prescription;
    this.details = glassesPrescription;
    this.mixpanelEvent = mixpanelEvent;
    this.viewType = viewType;
  }

  public String getMainTitle() {
    return mainTitle;
  }

  public TrackedEvent getMixpanelEvent() {
    return mixpanelEvent;
  }

  public String getTitle() {
    return title;
  }
}
