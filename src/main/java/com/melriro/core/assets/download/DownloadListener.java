package com.melriro.core.assets.download;

/**
 * Marker type with no methods; the download task casts it to AssetDownloadCallback, so
 * implementations must also implement that.
 */
public interface DownloadListener {

}
