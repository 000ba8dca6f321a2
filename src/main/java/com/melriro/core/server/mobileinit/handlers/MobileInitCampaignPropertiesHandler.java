package com.melriro.core.server.mobileinit.handlers;

import android.content.Context;

import com.melriro.core.api.preferences.BranchPreferences;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.server.mobileinit.MobileInitHandler;
import com.melriro.core.specific.CampaignManager;

import org.json.JSONException;
import org.json.b;

public class MobileInitCampaignPropertiesHandler implements MobileInitHandler {

    private static final String TAG = "b";

    @Override
    public void handle(Context context, Object object) {
        if (object instanceof b) {
            b entry = (b) object;
            try {
                // Each property is applied only when it is present and not the library's null
                // marker, so absent keys keep their stored values.
                if (entry.a("id") != b.b) {
                    String campaignId = (String) entry.a("id");
                    CampaignManager.changeCampaign(context, campaignId);
                }

                // A value of the wrong type, such as the string "true", is skipped rather than
                // cast.
                if (entry.a("shouldSendQrVerifyImages") != b.b && entry.a("shouldSendQrVerifyImages") instanceof Boolean) {
                    boolean shouldSendQrVerifyImages = (Boolean) entry.a("shouldSendQrVerifyImages");
                    SdkPreferences.getInstance(context).setShouldSendQrVerifyImages(shouldSendQrVerifyImages);
                }

                if(entry.a("show_camera_low_res_alert_page") != b.b && entry.a("show_camera_low_res_alert_page") instanceof Boolean) {
                    SdkPreferences.getInstance(context).setCameraUnsupportedAlert(entry.b("show_camera_low_res_alert_page"));
                }
                // Accepts a number or a numeric string, so 5 and "5" give the same result; a
                // non-numeric string throws NumberFormatException, which is not caught here.
                if (entry.a("mobileSoundVolume") != b.b) {
                    int volume = 0;
                    Object mobileSoundVolume = entry.a("mobileSoundVolume");
                    if (mobileSoundVolume instanceof Integer) {
                        volume = (Integer) mobileSoundVolume;
                    } else if (mobileSoundVolume instanceof String) {
                        volume = Integer.parseInt((String) mobileSoundVolume);
                    }
                    // A volume of 0, or a value of any other type, leaves the stored volume
                    // unchanged.
                    if (volume != 0) {
                        SdkPreferences.getInstance(context).setVolume(volume);
                    }
                }
                if (entry.a("isServerDebugMode") != b.b && entry.a("isServerDebugMode") instanceof Boolean) {
                    SdkPreferences.getInstance(context).setIsDebugMode((Boolean) entry.a("isServerDebugMode"));
                }
                // Checks the backing map first, so an absent key never reaches the lookup.
                if (entry.a_4.containsKey("is_hub") && (entry.a("is_hub")) != b.b) {
                    SdkPreferences.getInstance(context).setIsHub(entry.b("is_hub"));
                }
                if (entry.a_4.containsKey("brand_app_name") && (entry.a("brand_app_name")) != b.b) {
                    // Any non-null value is stored as its string form.
                    BranchPreferences.getInstance(context).setPartnerToHost(entry.a("brand_app_name").toString());
                }

            } catch (JSONException e) {
                LogDispatcher.error(TAG, "MobileInitCampaignPropertiesHandler handle JSONException", e);
            }
        }
    }
}
