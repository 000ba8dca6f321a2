/*
 * Serves texts that arrive as plain/text assets, keyed by asset name. loadStringAssets replaces
 * the map from a fresh asset array and logs any key from TextResourceKeys.textKeys that is absent.
 * getString rebuilds the map from stored init assets if it was never loaded.
 */
package com.melriro.core.assets;

import android.content.Context;

import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.MissingAssetsException;
import com.melriro.core.sdk.preferences.SdkPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringAssets {

    public static StringAssets instance;
    public Context context;

    public Map<String, String> stringAssets = null;


    public StringAssets(Context context) {
        this.context = context.getApplicationContext();
    }

    public static StringAssets getInstance(Context context) {
        if (instance == null) {
            instance = new StringAssets(context);
        }
        return instance;
    }

    /**
     * Returns null both for an unknown key and when nothing is stored; in the latter case the map
     * stays null, so the next call tries preferences again.
     */
    public String getString(String key) {
        if (stringAssets == null) {
            LogDispatcher.warnWithThrowable("f", "getStringAssetsMap but mStringAssets not initialized, re-initializing from preferences", null);
            AssetEntry[] storedAssets = SdkPreferences.getInstance(context).getInitAssets();
            if (storedAssets == null) {
                return null;
            }
            this.stringAssets = getStringResourcesFromAssetsArray(storedAssets);
        }

        return stringAssets.get(key);
    }

    /**
     * Keeps only plain/text entries; a repeated name keeps the later value. A null array throws
     * NullPointerException.
     */
    public final Map<String, String> getStringResourcesFromAssetsArray(AssetEntry[] retrievedAssets) {
        LogDispatcher.debug("f", "getStringResourcesFromAssetsArray");

        // build map
        Map<String, String> stringResources = new HashMap<>();

        for (AssetEntry asset : retrievedAssets) {
            if ("plain/text".equals(asset.getType())) {
                stringResources.put(asset.getName(), asset.getValue());
            }
        }

        return stringResources;
    }

    //#region String Resources

    public void loadStringAssets(AssetEntry[] retrievedAssets) {
        stringAssets = getStringResourcesFromAssetsArray(retrievedAssets);

        List<String> missingResources = new ArrayList<>();
        for (String k : TextResourceKeys.textKeys) {
            if (!stringAssets.containsKey(k)) {
                missingResources.add(k);
            }
        }

        // Missing keys are only logged; the partial map stays in place and getString returns null
        // for them.
        if (missingResources.size() > 0) {
            Throwable t = new MissingAssetsException("text", missingResources);

            LogDispatcher.error("f", "Missing text resources from server", t);
        }
    }
    //#endregion
}
