/*
 * Listener for asset download progress that only logs each event: progress, a finished priority
 * level, an error, and completion. The SdkInitializer passed in is ignored.
 */
package com.melriro.core.sdk;

import com.melriro.core.assets.AssetProgressListener;
import com.melriro.core.sdk.logs.LogDispatcher;

public class AssetDownloadListener implements AssetProgressListener {

    public AssetDownloadListener(SdkInitializer parent) {

    }

    @Override
    public void onProgress(int progress, int passedTime, int remainingTime) {
        // Logged at verbose level because it fires on every progress update; the two time
        // arguments are unused.
        LogDispatcher.verbose("m","onProgressUpdate " + progress);
    }

    @Override
    public void onPriorityFinished(int priority) {
        LogDispatcher.debug("m","onAssetPriorityDownloadFinished");
    }

    @Override
    public void onError(Throwable t) {
        LogDispatcher.error("m","onFailure",t);
    }

    @Override
    public void onComplete() {
        LogDispatcher.debug("m","onAllAssetsDownloadFinished");
    }
}
