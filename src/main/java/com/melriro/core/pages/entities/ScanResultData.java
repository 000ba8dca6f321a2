/*
 * Carries a scan-result screen's content: a title, a subtitle, a drawable resource, value-text
 * buttons, a label and two analytics events. The constructor stores each argument as given, with
 * no checks. Being Serializable lets the object go into an Intent extra, provided its field types
 * are serializable too.
 */
package com.melriro.core.pages.entities;

import com.melriro.core.DrawableResource;
import com.melriro.core.ValueText;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanResultData implements Serializable {

  public String title;
  public String subtitle;
  public DrawableResource content;
  public ArrayList<ValueText> buttons;
  public String label;

  public TrackedEvent mixpanelEvent;
  /**
   * A second event, kept separate from mixpanelEvent, so that the two can be tracked
   * independently.
   */
  public TrackedEvent secondaryMixpanelEvent;

  public ScanResultData(String title, String subtitle, DrawableResource content, ArrayList<ValueText> buttons, String label, TrackedEvent mixpanelEvent, TrackedEvent secondaryMixpanelEvent) {
    this.title = title;
    this.subtitle = subtitle;
    this.content = content;
    this.buttons = buttons;
    this.label = label;
    this.mixpanelEvent = mixpanelEvent;
    this.secondaryMixpanelEvent = secondaryMixpanelEvent;
  }

}
