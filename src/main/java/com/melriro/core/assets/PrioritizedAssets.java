/*
 * Groups non-text asset entries by priority into one cached map, built lazily from the init assets
 * in SdkPreferences whenever the map is null. getAllAssets flattens it into a single list in
 * ascending priority, which AssetDownloader relies on. The public field lets the map be replaced
 * or cleared from outside.
 */
package com.melriro.core.assets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.SdkPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrioritizedAssets {

    public static PrioritizedAssets instance;
    public Context context;

    /**
     * Null means not yet built; setting it back to null makes the next lookup reload from
     * preferences.
     */
    public Map<Integer, List<AssetEntry>> prioritizedAssets = null;


    public PrioritizedAssets(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PrioritizedAssets getInstance(Context context) {
        if (instance == null) {
            instance = new PrioritizedAssets(context);
        }
        return instance;
    }

    /**
     * Example: {2:[c], 0:[a, b]} flattens to [a, b, c]; entries within one priority keep their
     * stored order.
     */
    public List<AssetEntry> getAllAssets() {
        List<AssetEntry> assets = new ArrayList<>();
        // this map can be refreshed so better get the up to date values
        Set<Integer> currentAssetPriorities = getPrioritizedAssetsMap(context).keySet();
        List<Integer> priorities = new ArrayList<>(currentAssetPriorities);
        // make the order of this list numeric
        Collections.sort(priorities);
        for (Integer p : priorities) {
            List<AssetEntry> assetsPriority = getPrioritizedAssetsMap(context).get(p);
            if (assetsPriority != null) {
                assets.addAll(assetsPriority);
            }
        }
        return assets;
    }

    /**
     * The context argument is used only when rebuilding. If no assets are stored, the result is an
     * empty map, which is cached like any other, so preferences are not read again until the field
     * is reset.
     */
    @NonNull
    public final Map<Integer, List<AssetEntry>> getPrioritizedAssetsMap(Context context) {
        if (prioritizedAssets == null) {
            LogDispatcher.warnWithThrowable("c", "getAssetsPrioritiesMap but mFileAssetsPrioritized not initialized, re-initializing from preferences", null);
            AssetEntry[] storedAssets = SdkPreferences.getInstance(context).getInitAssets();
            this.prioritizedAssets = getAssetsPrioritiesMapFromAssetsArray(storedAssets);
        }

        return prioritizedAssets;
    }


    /**
     * Example: [a p1, t plain/text, b p0, c p1] gives {0:[b], 1:[a, c]}. A null array gives an
     * empty map.
     */
    public final Map<Integer, List<AssetEntry>> getAssetsPrioritiesMapFromAssetsArray(AssetEntry[] retrievedAssets) {
        LogDispatcher.debug("c", "getAssetsPrioritiesMapFromAssetsArray");

        // build map
        Map<Integer, List<AssetEntry>> assetsPriority = new HashMap<>();

        if (retrievedAssets != null) {
            for (AssetEntry asset : retrievedAssets) {
                // skip plain text assets
                if ("plain/text".equals(asset.getType())) {
                    continue;
                }
                // Unboxing the Integer priority means an entry without one throws
                // NullPointerException.
                int priority = asset.getPriority();
                List<AssetEntry> assetList = null;
                if (!assetsPriority.containsKey(priority)) {
                    assetList = new ArrayList<>();
                    assetsPriority.put(priority, assetList);
                }
                assetList = assetsPriority.get(priority);
                assetList.add(asset);
            }
        }

        return assetsPriority;
    }

}
