package com.melriro.core.assets.download;

/**
 * Told by the download task whether its asset downloaded.
 */
public interface DownloadListener {

    void onDownloadSuccessful();

    void onFailure(Throwable t);
}
