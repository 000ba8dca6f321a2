/*
 * Receives asset download callbacks for `DownloadActivity` and turns them into UI changes there.
 * Progress callbacks drive the loading progress bar, but only while the loading layout is visible.
 * A finished priority of 1 or higher reveals the continue button, and so does overall completion.
 * Errors are only logged.
 */
package com.melriro.core.ui.activities;

import android.view.View;

import com.melriro.core.assets.AssetProgressListener;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;

public class DownloadProgressListener implements AssetProgressListener {

    public final DownloadActivity activity;

    public DownloadProgressListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int currentAssets, int assetsCount, int totalAssets) {
        LogDispatcher.verbose("DownloadActivity", "onProgressUpdate downloaded [" + currentAssets + " of " + assetsCount + "] for priority");
        // While the loading layout is hidden, progress is not pushed to the bar at all.
        if (activity.loadingLayout.getVisibility() == View.VISIBLE) {
            // Integer percentage, truncated: 3 of 12 gives 300 / 12 = 25, and 5 of 12 gives 41.
            int publicProgress = currentAssets * 100 / assetsCount;
            // The value is clamped, so a current count above `assetsCount` still shows a full bar.
            if (publicProgress > 100) {
                publicProgress = 100;
            }
            activity.loadingProgressBar.setProgress(publicProgress);
        }
    }

    @Override
    public void onPriorityFinished(int priority) {
        LogDispatcher.debug("DownloadActivity", "onAssetPriorityDownloadFinished");
        // Priority 0 never reveals the button, but any higher priority does, so the button can
        // appear before `onComplete` and be shown again there.
        if (priority >= 1) {
            activity.showContinueButton();
        }
    }

    @Override
    public void onError(Throwable error) {
        // No UI change follows an error, so the continue button stays hidden unless a qualifying
        // priority already finished.
        LogDispatcher.error("DownloadActivity", "startDownload onFailure",
                new LogglyGeneralException("startDownload onFailure", error));
    }

    @Override
    public void onComplete() {
        LogDispatcher.debug("DownloadActivity", "onAllAssetsDownloadFinished");
        activity.showContinueButton();
    }
}
