/*
 * Bridges a finished frame save to the store's in-memory map and then to an optional next
 * listener, so the map lists only frames whose image reached disk.
 */
package com.melriro.core.devicecalibration;

import com.melriro.core.frames.data.FrameMetadata;

public class FrameCacheWriter implements CalibrationFrameStore.FrameSaveListener {

  public final CalibrationFrameStore store;
  public final String frameKey;
  public final FrameMetadata frameData;
  public final CalibrationFrameStore.FrameSaveListener listener;

  public FrameCacheWriter(CalibrationFrameStore store,
                          String k,
                          FrameMetadata frame,
                          CalibrationFrameStore.FrameSaveListener listener) {
    this.store = store;
    this.frameKey = k;
    this.frameData = frame;
    this.listener = listener;
  }

  @Override
  public void onFrameSaved() {
    // the image is on disk now, cache only the frame info
    frameData.imageBytes = null;
    // The key must match the name given to SaveFrameTask, since FrameSavedHandler reloads the
    // image from key plus ".png".
    store.frames.put(frameKey, frameData);
    if (listener != null) {
      listener.onFrameSaved();
    }
  }
}
