/*
 * Carries a support page's content: a title, a subtitle, a video URL, value-text buttons, a
 * duration in seconds and two analytics events. The constructor stores each argument as given,
 * with no checks.
 */
package com.melriro.core.pages.entities;

import com.melriro.core.ValueText;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;

import java.io.Serializable;
import java.util.ArrayList;

public class SupportPageData implements Serializable {

  public String title;
  public String subtitle;
  public String videoUrl;
  public ArrayList<ValueText> buttons;
  /**
   * A plain int count of seconds. Zero and negative values are stored unchanged.
   */
  public int durationSeconds;

  public TrackedEvent mixpanelEvent;
  public TrackedEvent secondaryMixpanelEvent;

  public SupportPageData(String title, String subtitle, String videoUrl, ArrayList<ValueText> buttons, int durationSeconds, TrackedEvent mixpanelEvent, TrackedEvent secondaryMixpanelEvent) {
    this.title = title;
    this.subtitle = subtitle;
    this.videoUrl = videoUrl;
    this.buttons = buttons;
    this.durationSeconds = durationSeconds;
    this.mixpanelEvent = mixpanelEvent;
    this.secondaryMixpanelEvent = secondaryMixpanelEvent;
  }

}
