/*
 * Carries one action's source JSON together with its id and optional analytics event objects,
 * which readFromJson pulls out of matching keys; the SerializedName tags map the same keys for
 * Gson.
 */
package com.melriro.core.actions;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.sdk.analytics.EventData;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;

import java.io.Serializable;

public class ActionEvent implements Serializable {

  public JsonObject json;
  /**
   * Absent keys keep the field defaults, and a repeat call with fewer keys leaves earlier values
   * in place; an explicit JSON null is skipped for the three event keys, while id is read as a
   * string whenever present.
   */
  public void readFromJson(JsonObject json) {
    this.json = json;
    if(json.has("id")){
      eventId = json.get("id").getAsString();
    }
    if (json.has("mixpanelEvent") && !json.get("mixpanelEvent").isJsonNull()) {
      mixpanelEvent = new TrackedEvent(json.get("mixpanelEvent").getAsJsonObject());
    }
    if (json.has("successMixpanelEvent") && !json.get("successMixpanelEvent").isJsonNull()) {
      successMixpanelEvent = new TrackedEvent(json.get("successMixpanelEvent").getAsJsonObject());
    }
    if (json.has("analyticsEvent") && !json.get("analyticsEvent").isJsonNull()) {
      analyticsEvent = new EventData(json.get("analyticsEvent").getAsJsonObject());
    }
  }

  /**
   * Starts as an empty string; readFromJson overwrites it only when an id key exists.
   */
  @SerializedName("id") public String eventId  = "";
  @SerializedName("mixpanelEvent") public TrackedEvent mixpanelEvent = null;
  @SerializedName("successMixpanelEvent") public TrackedEvent successMixpanelEvent;
  @SerializedName("analyticsEvent") public EventData analyticsEvent;

  @Override public String toString() {
    // Shows "[null json]" when readFromJson has never been called, for example on an instance built
    // by Gson alone.
    String text = getClass().getSimpleName()+ (json !=null ?" ["+json.toString()+"]":" [null json]");
    return  text;
  }
}
