/*
 * Pairs a button title with the key that its click actions are stored under, plus an analytics
 * event. AlertPageHandler builds these using the same key literals it uses for the entries it puts
 * into PageActionsHolder.
 */
package com.melriro.core.pages.entities;

import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;

import java.io.Serializable;

public class ButtonActionData implements Serializable {

  public String title;
  public String analyticsKey;
  public TrackedEvent mixpanelEvent;

  public ButtonActionData(String title, String analyticsKey, TrackedEvent mixpanelEvent) {
    this.title = title;
    this.analyticsKey = analyticsKey;
    this.mixpanelEvent = mixpanelEvent;
  }
}
