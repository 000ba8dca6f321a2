/*
 * Persists the campaign_assets array from the assets section and loads it into the string and
 * priority asset stores. The raw array text is saved first under key.mobile_init_assets. It is
 * then parsed by Gson into AssetEntry objects, which feed StringAssets and replace the priority
 * map held by PrioritizedAssets.
 */
package com.melriro.core.server.mobileinit.handlers;

import android.content.Context;

import com.google.gson.Gson;
import com.melriro.core.assets.AssetEntry;
import com.melriro.core.assets.PrioritizedAssets;
import com.melriro.core.assets.StringAssets;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.server.mobileinit.MobileInitHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileInitAssetsHandler implements MobileInitHandler {

    private static final String TAG = "a";

    @Override
    public void handle(Context context, Object object) {
        // A section value that is not a JSON object is ignored without logging.
        if (object instanceof JSONObject) {
            JSONObject entry = (JSONObject) object;
            try {
                // A missing or non-array campaign_assets throws JSONException before anything is
                // stored, leaving the earlier preference and asset stores as they were.
                String assets = entry.getJSONArray("campaign_assets").toString();

                SdkPreferences sdkPreferences = SdkPreferences.getInstance(context);
                sdkPreferences.legacyPreferences.setString("key.mobile_init_assets", assets, true);

                Gson gson = new Gson();

                AssetEntry[] assetEntries = gson.fromJson(assets, AssetEntry[].class);

                StringAssets.getInstance(context).loadStringAssets(assetEntries);

                PrioritizedAssets prioritized = PrioritizedAssets.getInstance(context);
                prioritized.prioritizedAssets = prioritized.getAssetsPrioritiesMapFromAssetsArray(assetEntries);
            } catch (JSONException e) {
                LogDispatcher.error(TAG, "MobileInitAssetsHandler JSONException", new LogglyGeneralException("MobileInitAssetsHandler JSONException", e));
            }
        }
    }
}
