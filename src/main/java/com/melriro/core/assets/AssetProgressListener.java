package com.melriro.core.assets;

/**
 * Callbacks for AssetDownloader. They may arrive on whichever thread the download task completes
 * on.
 */
public interface AssetProgressListener {

    /**
     * Callback executed on a download progress
     *
     * @param index     index of asset being downloaded
     * @param lastIndex number of assets up to the requested priority
     * @param total     total number of assets to download
     */
    void onProgress(int index, int lastIndex, int total);

    /**
     * Callback executed when all assets in the download list were processed
     */
    void onComplete();

    /**
     * Callback executed on download error
     *
     * @param error throwable
     */
    void onError(Throwable error);

    /**
     * Callback executed when a priority download task finished
     */
    void onPriorityFinished(int priority);

}
