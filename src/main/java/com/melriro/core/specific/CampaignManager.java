/*
 * Switches the active campaign: it rejects an empty id, stores the id in SDK preferences when it
 * differs from the configured one, then passes it to the web view's script and the analytics
 * tracker, and for one value it also sets the debug flag.
 */
package com.melriro.core.specific;

import android.content.Context;
import android.text.TextUtils;

import com.talravio.emeapp.Utils.SharedPrefsWriter;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.webview.WebViewJsExecutor;

public class CampaignManager {

    public static final int DEFAULT_VALUE = 0;

    public static void changeCampaign(Context context, String campaignId) {
        if (TextUtils.isEmpty(campaignId)) {
            LogDispatcher.warnWithThrowable("a", "changeCampaign received empty campaign, aborting", null);
            return;
        }

        String currentCampaignId = ConfigReader.getInstance(context).getCampaign();
        // A repeat of the current id only skips the preferences write. The script call, the
        // tracker update and the lab check below still run.
        if (campaignId.equals(currentCampaignId)) {
            LogDispatcher.debug("a", "changeCampaign received current campaign [" + campaignId + "], setting anyways");
        } else {
            LogDispatcher.info("a", "changeCampaign from [" + currentCampaignId + "] to [" + campaignId + "]");
            SdkPreferences preferences = SdkPreferences.getInstance(context);
            SharedPrefsWriter.saveString(preferences.preferences, "KEY.CAMPAIGN", campaignId);
        }

        // escape the id so it stays inside the JavaScript string literal
        String escapedCampaignId = campaignId.replace("\\", "\\\\").replace("'", "\\'");
        // The line above doubles backslashes before it escapes quotes. In the other order, the
        // backslash added for each quote would itself be doubled. For example, it's becomes
        // setCampaignId('it\'s').
        WebViewJsExecutor.getInstance(context).executeJavascript("glasseson.setCampaignId('" + escapedCampaignId + "')");

        MixpanelTracker.getInstance(context).campaign = campaignId;

        // This only turns the static debug flag on, never off. Once it is on,
        // StageWatcher.checkStage returns without polling.
        if (campaignId.equals("lab")) {
            SdkPreferences.forceDebug = true;
        }
    }
}
