/*
 * Singleton gateway to the SDK's persisted settings, read partly directly and partly through
 * LegacyPreferences, which opens a file with the same name. List and array values round-trip as
 * JSON via Gson, strings go through SharedPrefsWriter, and a few ints and booleans are committed
 * synchronously. Static flags such as debugMode and isDebugBuild are shared process-wide, and the
 * tag set is cached in memory after its first read.
 */
package com.melriro.core.sdk.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.talravio.emeapp.Utils.SharedPrefsWriter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melriro.core.api.entities.FlowSupport;
import com.melriro.core.assets.AssetEntry;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SdkPreferences {

    public static SdkPreferences instance;
    public static boolean logglyEnabled = true;
    public Context context;
    public SharedPreferences preferences;
    public LegacyPreferences legacyPreferences;
    public String pendingValue;
    public boolean repeatScan = false;
    /**
     * Null until getTags first runs; after that it is returned as is, so later changes to the
     * stored tags are not seen.
     */
    public Set<String> cachedTags = null;
    /**
     * The server's debug-mode flag from the campaign properties; shared across instances.
     */
    public static Boolean debugMode = false;
    /**
     * Set again by each constructor run from the application's debuggable flag.
     */
    public static boolean isDebugBuild;
    public static boolean forceDebug;

    public String hostUrl;
    public String profileName;

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static SdkPreferences getInstance(Context context) {
        if (instance == null)
            instance = new SdkPreferences(context);
        return instance;
    }

    public SdkPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("glasseson", Context.MODE_PRIVATE);
        legacyPreferences = LegacyPreferences.getInstance(context);
        // A nonzero AND means the FLAG_DEBUGGABLE bit is set in the application flags.
        isDebugBuild = 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        LogDispatcher.info("c","IS_DEBUG_BUILD="+isDebugBuild);
    }

    public List<FlowSupport> getSupportedDevices() {
        String jsonString = preferences.getString("key.device.supported", null);
        Gson mGson = new Gson();
        // The anonymous TypeToken subclass keeps the List<FlowSupport> element type that erasure
        // would drop, so Gson builds FlowSupport objects instead of maps.
        Type type = new TypeToken<List<FlowSupport>>() {
        }.getType();
        // Gson returns null for a null string, so an absent key yields null rather than an empty
        // list.
        return mGson.fromJson(jsonString, type);
    }

    public String getFlow() {
        return preferences.getString("KEY.FLOW", null);
    }

    public AssetEntry[] getInitAssets() {
        // Read through the legacy store, which opens a file with the same name.
        String jsonString = legacyPreferences.getString("key.mobile_init_assets", null);
        Gson mGson = new Gson();
        return mGson.fromJson(jsonString, AssetEntry[].class);
    }

    public String getPackageId() {
        return preferences.getString("KEY.PACKAGE_ID", null);
    }

    public Set<String> getTags() {
        if (cachedTags == null) {
            cachedTags = preferences.getStringSet("tags", new HashSet<String>());
        }
        return cachedTags;
    }

    public String getVersion() {
        return preferences.getString("version", "");
    }

    /**
     * Detected through "lab", "fov" or "calibration" anywhere in the campaign id
     *
     * @return true if this is a lab or calibration campaign
     */
    public boolean isLabCampaign() {
        String campaign = preferences.getString("KEY.CAMPAIGN", null);
        if (campaign == null)
            return false;
        // Matching is a case-sensitive substring search, so for example a campaign of eu-lab-2
        // counts while EU-LAB-2 does not.
        return campaign.contains("lab") || campaign.contains("fov") || campaign.contains("calibration") || campaign.contains("camera-calibration");
    }

    /**
     * Acts only on tags carrying a suffix after a semicolon. If an exact match is present, nothing
     * is removed; otherwise the first entry whose part before ';' equals the tag is dropped. For
     * example, removeTag("promo") removes "promo;5".
     */
    public final void removeTag(String tag) {
        Set<String> existingTags = getTags();
        if (existingTags.contains(tag)) {
            //If the desired tag exists, don't remove
            return;
        } else {
            for (String curTag : existingTags) {
                String parsedTag = curTag;

                if (parsedTag.contains(";")) {
                    parsedTag = curTag.split(";")[0];
                }

                if (parsedTag.equals(tag)) {
                    existingTags.remove(curTag);
                    cachedTags = existingTags;
                    // Breaking right after the removal keeps the loop from advancing its iterator
                    // over the set it just changed.
                    break;
                }
            }
        }
    }

    public void setHostUrl(String hostUrl){
        // TextUtils.isEmpty treats null and the empty string alike, so either one is logged and
        // leaves hostUrl and the stored URL unchanged.
        if (!TextUtils.isEmpty(hostUrl)) {
            this.hostUrl = hostUrl;
            SharedPrefsWriter.saveString(preferences, "key.base.url", hostUrl);

        } else {
            LogDispatcher.error("c", "setHostUrl received empty hostname", null);
        }
    }
    /**
     * Writes the flag into the legacy store synchronously with commit; failures are logged and not
     * thrown.
     */
    @Deprecated
    public void setCameraUnsupportedAlert(boolean toShow) {
        try {
            SharedPreferences.Editor editor = legacyPreferences.preferences.edit();
            editor.putBoolean("should_show_camera_unsupported_alert_page", toShow);
            editor.commit();
        } catch (Exception e) {
            LogDispatcher.error(
                    "b",
                    "setBooleanPreference key [should_show_camera_unsupported_alert_page] value [" + toShow + "] error",
                    e);
        }
    }

    public void setVolume(int volume) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("KEY.VOLUME", volume);
        // commit blocks until the volume is written.
        editor.commit();
    }

    public boolean isSendQrVerifyImages() {
        // An absent key defaults to sending; any stored text other than true, ignoring case, reads
        // as false.
        return Boolean.parseBoolean(preferences.getString("shouldSendQrVerifyImages", "true"));
    }

    public void setShouldSendQrVerifyImages(boolean shouldSend) {
        // Stored as a string, the form isSendQrVerifyImages reads.
        SharedPrefsWriter.saveString(preferences, "shouldSendQrVerifyImages", String.valueOf(shouldSend));
    }

    public void setIsDebugMode(Boolean isDebugMode) {
        // Static, so every instance sees the change; a null argument is stored as is.
        debugMode = isDebugMode;
    }

    public void setIsHub(boolean isHub) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PREFERENCE_KEY_IS_HUB", isHub);
        editor.commit();
    }

    /**
     * Stored as JSON, the form getSupportedDevices reads.
     */
    public void setDeviceSupported(List<FlowSupport> flowSupportList) {
        SharedPrefsWriter.saveString(preferences, "key.device.supported", new Gson().toJson(flowSupportList));
    }

    /**
     * The mobile-settings section as raw JSON, read back as a ConfigResponse when a flow opens.
     */
    public void setSetting(String settingsJson) {
        SharedPrefsWriter.saveString(preferences, "key.settings", settingsJson);
    }
}
