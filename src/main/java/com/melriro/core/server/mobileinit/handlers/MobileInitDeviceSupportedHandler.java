/*
 * Parses the flows array of the is-device-supported-per-flow section into FlowSupport objects with
 * Gson and stores the resulting list in SdkPreferences.
 */
package com.melriro.core.server.mobileinit.handlers;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melriro.core.api.entities.FlowSupport;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.server.mobileinit.MobileInitHandler;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileInitDeviceSupportedHandler implements MobileInitHandler {

  @Override
  public void handle(Context context, Object object) {
    if (object instanceof JSONObject) {
      JSONObject entryJson = (JSONObject) object;
      // Stays null when flows is missing or not an array; setDeviceSupported is still called, with
      // null, in that case.
      List<FlowSupport> flowSupportList = null;
      try {
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, which Gson needs to build FlowSupport
        // items rather than generic maps.
        Type listType = new TypeToken<List<FlowSupport>>() {
        }.getType();
        flowSupportList = gson.fromJson(entryJson.getJSONArray("flows").toString(), listType);
      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
      }

      SdkPreferences sdkPreferences = SdkPreferences.getInstance(context);
      sdkPreferences.setDeviceSupported(flowSupportList);
    }
  }
}
