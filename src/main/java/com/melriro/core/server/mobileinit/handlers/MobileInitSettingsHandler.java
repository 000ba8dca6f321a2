package com.melriro.core.server.mobileinit.handlers;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.server.mobileinit.MobileInitHandler;

import org.json.JSONObject;

public class MobileInitSettingsHandler implements MobileInitHandler {

  @Override
  public void handle(Context context, Object object) {

    // Unlike the other handlers, this one casts without a type check, so a non-object value throws
    // ClassCastException, which the caller does not catch.
    String entry = ((JSONObject) object).toString();

    SdkPreferences sdkPreferences = SdkPreferences.getInstance(context);

    Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    // The whole section is stored as raw JSON text, to be parsed later by whoever reads it.
    sdkPreferences.setSetting(entry);
  }
}
