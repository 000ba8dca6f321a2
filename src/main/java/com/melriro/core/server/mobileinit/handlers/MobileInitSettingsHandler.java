/*
 * Stores the whole mobile-settings section in SdkPreferences as a single JSON string.
 */
package com.melriro.core.server.mobileinit.handlers;

import android.content.Context;

import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.server.mobileinit.MobileInitHandler;

import org.json.JSONObject;

public class MobileInitSettingsHandler implements MobileInitHandler {

  @Override
  public void handle(Context context, Object object) {

    // The section is re-serialized here rather than parsed, so its fields are not checked at this
    // point.
    String entry = ((JSONObject) object).toString();

    SdkPreferences sdkPreferences = SdkPreferences.getInstance(context);

    sdkPreferences.setSetting(entry);
  }
}
