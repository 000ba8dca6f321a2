/*
 * Keeps downloadable assets on disk up to date. An asset needs fetching when the URL saved under
 * "asset_" plus its name differs from its current value, or its file is missing. downloadAssets
 * takes the priority-ordered list from PrioritizedAssets and keeps those that need fetching.
 * downloadAssetsRecursive then fetches them one at a time, each finished AssetDownloadTask
 * triggering the next step, and reports progress, priority boundaries, the first error and
 * completion to an AssetProgressListener. One shared instance holds the application context,
 * LegacyPreferences and the files directory.
 */
package com.melriro.core.assets;

import android.content.Context;
import android.text.TextUtils;

import com.payu.crashlogger.request.KeyValue;
import com.melriro.core.assets.download.AssetDownloadTask;
import com.melriro.core.assets.download.DownloadListener;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.LegacyPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AssetDownloader {

    public static AssetDownloader instance;

    /**
     * Holds the most recently started task; each download step replaces it.
     */
    public AssetDownloadTask downloadTask;
    public Context context;
    public LegacyPreferences preferences;
    public File filesDir;

    public AssetDownloader(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = LegacyPreferences.getInstance(this.context);
        this.filesDir = this.context.getFilesDir();
    }

    public static AssetDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new AssetDownloader(context);
        }
        return instance;
    }


    /**
     * Two checks in order. First, a saved URL differing from the asset's value counts as needed;
     * TextUtils.equals makes "none saved" versus a value count as different. Second, the file must
     * exist in the directory its type maps to. Example: saved and current URL equal but
     * videos/intro.mp4 deleted returns true.
     */
    public final boolean isDownloadNeeded(AssetEntry assetToDownload) {
        boolean retVal = false;

        String assetName = assetToDownload.getName();
        String savedAssetURL = preferences.getString("asset_" + assetName, null);
        if (!TextUtils.equals(savedAssetURL, assetToDownload.getValue())) {
            LogDispatcher.debug("a", "checkIfNeedToDownloadAsset asset [" + assetName + "] saved url doesn't match, return true");
            retVal = true;
        } else {
            // check that asset exists in files directory
            File assetDirectory = getAssetDirectory(assetToDownload.getType());

            File fileToCheck = new File(assetDirectory, assetToDownload.getName());

            if (!fileToCheck.exists()) {
                LogDispatcher.debug("a", "checkIfNeedToDownloadAsset asset [" + assetName + "] file doesn't exist, return true");
                retVal = true;
            } else {
                LogDispatcher.verbose("a", "checkIfNeedToDownloadAsset asset [" + assetName + "] ne need to download return false");
            }
        }

        return retVal;
    }

    /**
     * Gathers priorities 0 through tillPriority and returns false only if that set is non-empty
     * and every asset in it is present. Example: tillPriority 1 with assets at priorities 0 and 2
     * checks just the priority-0 ones; a negative tillPriority, or no assets in range, returns
     * true.
     */
    public boolean hasPendingDownloads(int tillPriority) {
        boolean hasDownloadsPending = true;
        PrioritizedAssets prioritizedAssets = PrioritizedAssets.getInstance(context);
        List<AssetEntry> assetsFiltered = new ArrayList<>();
        for (int priority = 0; priority <= tillPriority; priority++) {
            List<AssetEntry> assetsPriority = prioritizedAssets.getPrioritizedAssetsMap(prioritizedAssets.context).get(priority);
            if (assetsPriority != null) {
                assetsFiltered.addAll(assetsPriority);
            }
        }

        if (!assetsFiltered.isEmpty()) {
            hasDownloadsPending = false;
            for (AssetEntry asset : assetsFiltered) {
                // try find if there is an asset not downloaded, if so, return true
                if (isDownloadNeeded(asset)) {
                    hasDownloadsPending = true;
                    break;
                }
            }
        } else {
            hasDownloadsPending = true;
        }
        return hasDownloadsPending;
    }


    /**
     * One step per index. onProgress fires on every call, including the final one where
     * currentIndex equals the list size. A failed download calls onError and ends the chain, so
     * onComplete never follows an error.
     */
    public final void downloadAssetsRecursive(AssetProgressListener progressListener, int currentIndex,
                                              int currentPriority, int numItemsLastPriority, List<AssetEntry> downloadList) {
        progressListener.onProgress(currentIndex, numItemsLastPriority, downloadList.size());

        if (currentIndex < downloadList.size()) {
            AssetEntry currentItem = downloadList.get(currentIndex);

            // if current task priority is other than last recursion, then send event of lower priority being finished
            if (currentItem.getPriority() != currentPriority) {
                // Fires only when the item's priority differs from the previous one and reports
                // the previous priority; a priority with nothing to download in between is not
                // reported.
                LogDispatcher.debug("a", "downloadAsset_recursionAux finished downloading priority " + currentPriority);
                progressListener.onPriorityFinished(currentPriority);
            }

            if (isDownloadNeeded(currentItem)) {
                //define action to be executed on task finished
                DownloadListener downloadListener = new DownloadListener() {

                    @Override
                    public void onDownloadSuccessful() {
                        downloadAssetsRecursive(progressListener, currentIndex + 1, currentItem.getPriority(), numItemsLastPriority, downloadList);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogDispatcher.error("a", "downloadAsset_recursionAux downloadTaskListener asset failed to download " + currentItem.getName() + " error " + t.getMessage(), t);
                        progressListener.onError(t);
                    }
                };

                // retrieve asset from server
                String assetValue = currentItem.getValue();
                File assetDirectory = getAssetDirectory(currentItem.getType());
                String assetPath = new File(assetDirectory, currentItem.getName()).getAbsolutePath();
                // The task receives the asset value and the absolute target path built from the
                // type's directory and the asset name.
                downloadTask = new AssetDownloadTask(downloadListener, new KeyValue(assetValue, assetPath, 2));
                downloadTask.execute();

            } else {
                LogDispatcher.debug("a", "downloadAsset_recursionAux asset [" + currentItem.getName() + "] already downloaded, skipping to next");
                // advance to next item on asset list
                downloadAssetsRecursive(progressListener, currentIndex + 1, currentItem.getPriority(), numItemsLastPriority, downloadList);
            }

        } else {

            // Reached once the index passes the end: the last priority is reported finished, then
            // onComplete. An empty list gets onProgress(0, n, 0), onPriorityFinished and
            // onComplete at once.
            LogDispatcher.debug("a", "downloadAsset_recursionAux finished successfully");
            progressListener.onPriorityFinished(currentPriority);

            if (currentIndex >= downloadList.size()) {
                progressListener.onComplete();
            }
        }
    }

    /**
     * "video/mp4" maps to filesDir/videos, "audio/mpeg" to filesDir/sounds, and any other type to
     * filesDir itself; a null type makes the string switch throw NullPointerException.
     */
    public final File getAssetDirectory(String assetType) {
        File assetDirectory;

        String subDirectoryName = null;
        switch (assetType) {
            case "video/mp4":
                subDirectoryName = "videos";
                break;
            case "audio/mpeg":
                subDirectoryName = "sounds";
                break;
            default:
                break;
        }

        assetDirectory = subDirectoryName == null ? filesDir : new File(filesDir, subDirectoryName);
        return assetDirectory;
    }

    /**
     * Builds the download list in ascending priority order from getAllAssets, keeping only assets
     * that isDownloadNeeded reports, then starts the recursion at index 0.
     */
    public void downloadAssets(int downloadUpToThisPriority, AssetProgressListener progressListener) {
        PrioritizedAssets prioritizedAssets = PrioritizedAssets.getInstance(context);
        List<AssetEntry> assets = prioritizedAssets.getAllAssets();

        List<AssetEntry> newDownloadList = new ArrayList<>();
        for (AssetEntry asset : assets) {
            if (isDownloadNeeded(asset)) {
                newDownloadList.add(asset);
            }
        }

        int numItemsLastPriority = -1;
        // For a non-negative target, counts the leading items at or below it; the break relies on
        // the ascending order. Example: pending priorities [0, 0, 1, 2] with target 1 give 3.
        if (downloadUpToThisPriority >= 0) {

            numItemsLastPriority = 0;
            for (AssetEntry asset : newDownloadList) {
                if (asset.getPriority() <= downloadUpToThisPriority) {
                    numItemsLastPriority++;
                } else
                    break;
            }
        } else {
            // count and initial priority are taken from the full asset list
            numItemsLastPriority = assets.size();
        }

        // The starting priority comes from all assets, including skipped ones, so the first step
        // can report a priority that had nothing to download. Example: assets at priorities 0 and
        // 1, with only a priority-1 item pending, start at 0 and emit onPriorityFinished(0) at
        // index 0.
        int initialPriority = 0;
        if (!assets.isEmpty()) {
            if (assets.get(0) != null) {
                initialPriority = assets.get(0).getPriority();
            }
        }
        downloadAssetsRecursive(progressListener, 0, initialPriority, numItemsLastPriority, newDownloadList);

    }

}
