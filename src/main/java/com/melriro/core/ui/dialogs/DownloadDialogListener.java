/*
 * Connects asset download callbacks to `DownloadAssetsDialogActivity` for one requested priority.
 * Progress updates the labelled bar as a percentage of `totalAssets`. The first finished priority
 * at or above the requested one triggers `finishDownload`. An error clears the activity's
 * downloading flag, tracks an analytics event and shows the no-connection alert.
 */
package com.melriro.core.ui.dialogs;

import com.melriro.core.assets.AssetProgressListener;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;
import com.melriro.core.ui.AlertPages;

public class DownloadDialogListener implements AssetProgressListener {

    /**
     * This is the minimum priority that must finish before the activity may proceed.
     */
    public final int priority;

    public final DownloadAssetsDialogActivity activity;
    /**
     * This flag guards `finishDownload` so that later qualifying priority callbacks do not run it
     * again.
     */
    public boolean finished;

    public DownloadDialogListener(DownloadAssetsDialogActivity activity, int priority) {
        this.activity = activity;
        this.priority = priority;
        finished = false;
    }

    @Override
    public void onProgress(int currentAssets, int assetsCount, int totalAssets) {
        // Avoids division by zero; with 0 assets the value becomes currentAssets * 100.
        if (totalAssets == 0) {
            totalAssets = 1;
        }
        // The percentage is taken over all assets, not `assetsCount`, and is not clamped: 3 of 12
        // gives 25.
        int publicProgress = (currentAssets * 100) / totalAssets;
        activity.progressBar.setValue(publicProgress);
    }

    @Override
    public void onPriorityFinished(int assetPriority) {
        LogDispatcher.debug("DownloadAssetsDialogActivity", "called onAssetPriorityDownloadFinished with priority " + assetPriority);
        // Lower priorities are ignored. With a requested priority of 1, a callback for 0 does
        // nothing, while a callback for 1 or 2 finishes the activity.
        if (assetPriority >= priority) {
            // prevent from finishing this activity twice
            if(finished) {
                LogDispatcher.debug("DownloadAssetsDialogActivity", "onAssetPriorityDownloadFinished but activity already finished, skipping");
                return;
            }

            finished = true;
            activity.finishDownload();
        }
    }

    @Override
    public void onError(Throwable error) {
        LogDispatcher.error("DownloadAssetsDialogActivity", "DownloadAssetsDialogManager onDownloadError",
                new LogglyGeneralException("DownloadAssetsDialogManager onDownloadError", error));
        // Clearing the flag lets the next `onStart` call try the download again.
        activity.downloading.set(false);
        MixpanelTracker.getInstance(activity).trackEvent("pv mobile step download started no internet", "", EventType.PV, Severity.SERENITY);
        AlertPages.getInstance().showNoConnectionAlert(activity);
    }

    @Override
    public void onComplete() {
        // Completion only fills the bar; leaving the activity depends on `onPriorityFinished`.
        activity.progressBar.setValue(100);
    }
}
