/*
 * Applies the optional fields of the campaign-properties section to the campaign manager,
 * SdkPreferences and BranchPreferences. Each field is applied only when it is present and not JSON
 * null. All fields are handled in a fixed order inside one try block, so a JSONException from one
 * field skips every field after it.
 */
package com.melriro.core.server.mobileinit.handlers;

import android.content.Context;

import com.melriro.core.api.preferences.BranchPreferences;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.server.mobileinit.MobileInitHandler;
import com.melriro.core.specific.CampaignManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileInitCampaignPropertiesHandler implements MobileInitHandler {

    private static final String TAG = "b";

    @Override
    public void handle(Context context, Object object) {
        if (object instanceof JSONObject) {
            JSONObject entry = (JSONObject) object;
            try {
                if (entry.has("id") && entry.get("id") != JSONObject.NULL) {
                    String campaignId = (String) entry.get("id");
                    // The campaign switch happens before any of the other properties below are
                    // stored.
                    CampaignManager.changeCampaign(context, campaignId);
                }

                if (entry.has("shouldSendQrVerifyImages") && entry.get("shouldSendQrVerifyImages") != JSONObject.NULL && entry.get("shouldSendQrVerifyImages") instanceof Boolean) {
                    boolean shouldSendQrVerifyImages = (Boolean) entry.get("shouldSendQrVerifyImages");
                    SdkPreferences.getInstance(context).setShouldSendQrVerifyImages(shouldSendQrVerifyImages);
                }

                if(entry.has("show_camera_low_res_alert_page") && entry.get("show_camera_low_res_alert_page") != JSONObject.NULL && entry.get("show_camera_low_res_alert_page") instanceof Boolean) {
                    SdkPreferences.getInstance(context).setCameraUnsupportedAlert(entry.getBoolean("show_camera_low_res_alert_page"));
                }
                if (entry.has("mobileSoundVolume") && entry.get("mobileSoundVolume") != JSONObject.NULL) {
                    // Volume accepts an Integer or a numeric String; any other type leaves the
                    // value at 0, and 0 is never stored. For example, "12" stores 12, while 0 or
                    // 3.5 changes nothing.
                    int volume = 0;
                    Object mobileSoundVolume = entry.get("mobileSoundVolume");
                    if (mobileSoundVolume instanceof Integer) {
                        volume = (Integer) mobileSoundVolume;
                    } else if (mobileSoundVolume instanceof String) {
                        volume = Integer.parseInt((String) mobileSoundVolume);
                    }
                    if (volume != 0) {
                        SdkPreferences.getInstance(context).setVolume(volume);
                    }
                }
                if (entry.has("isServerDebugMode") && entry.get("isServerDebugMode") != JSONObject.NULL && entry.get("isServerDebugMode") instanceof Boolean) {
                    SdkPreferences.getInstance(context).setIsDebugMode((Boolean) entry.get("isServerDebugMode"));
                }
                if (entry.has("is_hub") && (entry.get("is_hub")) != JSONObject.NULL) {
                    // getBoolean accepts a Boolean or the strings "true"/"false" in any case. Any
                    // other value throws JSONException, which also skips brand_app_name.
                    SdkPreferences.getInstance(context).setIsHub(entry.getBoolean("is_hub"));
                }
                if (entry.has("brand_app_name") && (entry.get("brand_app_name")) != JSONObject.NULL) {
                    // toString lets a numeric or boolean value be stored as text.
                    BranchPreferences.getInstance(context).setPartnerToHost(entry.get("brand_app_name").toString());
                }

            } catch (JSONException e) {
                LogDispatcher.error(TAG, "MobileInitCampaignPropertiesHandler handle JSONException", e);
            }
        }
    }
}
