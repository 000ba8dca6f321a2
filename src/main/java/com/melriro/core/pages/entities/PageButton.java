/*
 * Reads a page button from a JSON object by hand: its title, its name, its click actions (parsed
 * through ActionAdapter) and an analytics event. Each key is read only when it is present and not
 * JSON null, so a missing key leaves its field null. The SerializedName annotations play no part
 * in this constructor.
 */
package com.melriro.core.pages.entities;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionAdapter;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;

import java.io.Serializable;

public class PageButton implements Serializable {

  @SerializedName("buttonTitle")
  private String buttonTitle;
  @SerializedName("name")
  private String name;

  @SerializedName("mixpanelEvent") private TrackedEvent mixpanelEvent;
  public ActionEvent[] actions;

  public PageButton(JsonObject pageJsonObject) {
    // A title that is a JSON object makes getAsString throw UnsupportedOperationException. The
    // exception is printed and the title stays null, so the rest of the button is still read.
    try {
      if (pageJsonObject.has("buttonTitle") && !pageJsonObject.get("buttonTitle").isJsonNull()) {
        buttonTitle = pageJsonObject.get("buttonTitle").getAsString();
      }
    } catch (UnsupportedOperationException e) {
      e.printStackTrace();
    }

    try {
      if (pageJsonObject.has("name") && !pageJsonObject.get("name").isJsonNull()) {
        name = pageJsonObject.get("name").getAsString();
      }
    } catch (UnsupportedOperationException e) {
      e.printStackTrace();
    }

    // getAsJsonArray throws IllegalStateException when buttonActions is not an array, so that
    // exception is caught as well, and actions stays null.
    try {
      if (pageJsonObject.has("buttonActions") && !pageJsonObject.get("buttonActions").isJsonNull()) {
        actions = new ActionAdapter().parseToBaseActionArray(pageJsonObject.get("buttonActions").getAsJsonArray());
      }
    } catch (UnsupportedOperationException e) {
      e.printStackTrace();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }

    // Unlike the other keys, this read is not wrapped in a try. A mixpanelEvent value that is not
    // an object lets the IllegalStateException from getAsJsonObject leave the constructor.
    if (pageJsonObject.has("mixpanelEvent") && !pageJsonObject.get("mixpanelEvent").isJsonNull()) {
      mixpanelEvent = new TrackedEvent(pageJsonObject.get("mixpanelEvent").getAsJsonObject());
    }
  }

  public String getButtonTitle() {
    return buttonTitle;
  }

  public TrackedEvent getMixpanelEvent() {
    return mixpanelEvent;
  }
}
