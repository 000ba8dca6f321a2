/*
 * Finishes SDK start-up on one process-wide instance whose loading and loaded flags record
 * progress. loadSdk cancels any pending timer and marks the instance loaded. It then starts a
 * background asset download if at least one prioritized asset needs it, and reports the supported
 * devices to the caller. notifyFailure is the failure path: it clears the loading flag and hands
 * the exception to the callback.
 */
package com.melriro.core.sdk;

import android.content.Context;
import android.os.CountDownTimer;

import com.melriro.core.api.EntitiesCallback;
import com.melriro.core.api.exception.GlassesOnSdkInitializeException;
import com.melriro.core.assets.AssetDownloader;
import com.melriro.core.assets.AssetEntry;
import com.melriro.core.assets.PrioritizedAssets;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.SdkPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the initial loading of the SDK and starts the background asset download when needed
 */
public class SdkInitializer {

    public interface SdkListener {
    }

    public static SdkInitializer instance;

    public boolean loading = false;
    public boolean loaded = false;
    public CountDownTimer timer;
    public EntitiesCallback callback = null;

    public SdkInitializer(Context context) {
        context.getApplicationContext();
    }

    // just single initialization for the whole life of the SDK, so we do not reinitialize
    public static SdkInitializer getInstance(Context context) {
        if (instance == null) {
            instance =  new SdkInitializer(context);
        }
        return instance;
    }

    /**
     * Only loading is cleared here; loaded keeps whatever value it had, so an instance that loaded
     * earlier still reads as loaded.
     */
    public static void notifyFailure(SdkInitializer initializer,
                                     EntitiesCallback callback, GlassesOnSdkInitializeException exp) {
        initializer.loading = false;
        callback.onFailure(exp);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public static void loadSdk(final SdkInitializer initializer, final EntitiesCallback callback, Context context) {

        LogDispatcher.debug("m", "SDK loaded successfully");

        // The timer is stopped before the flags change, so a pending timer cannot act on an SDK
        // that has already loaded.
        initializer.cancelTimer();

        initializer.loading = false;
        initializer.loaded = true;

        boolean downloadNeeded = false;
        AssetDownloader downloader = AssetDownloader.getInstance(context);
        List<AssetEntry> assets = PrioritizedAssets.getInstance(downloader.context).getAllAssets();
        // The scan stops at the first asset that needs downloading; an empty asset list leaves
        // downloadNeeded false and starts no download.
        for (AssetEntry asset: assets) {
            if (downloader.isDownloadNeeded(asset)) {
                downloadNeeded = true;
                break;
            }
        }
        if (downloadNeeded) {
            LogDispatcher.debug("m", "startDownload starting download in background");
            AssetDownloader.getInstance(context).downloadAssets(2, new AssetDownloadListener(initializer));
        }
        // Success is reported right after the download is started, without waiting for it, so
        // assets may still be arriving when the callback runs.
        callback.onSuccess(SdkPreferences.getInstance(context).getSupportedDevices());
    }
}
