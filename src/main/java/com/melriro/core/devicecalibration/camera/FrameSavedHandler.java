/*
 * Counts completed frame saves for the controller and starts the upload once the last position's
 * frame is on disk. FrameCacheWriter cleared each cached frame's bytes, so every frame's PNG is
 * reloaded from the store's folder into imageBytes. A copy of the map is then passed to
 * sendFrames. All of this runs on the save task's worker thread.
 */
package com.melriro.core.devicecalibration.camera;

import com.melriro.core.devicecalibration.CalibrationFrameStore;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FrameSavedHandler implements CalibrationFrameStore.FrameSaveListener {

  public final MarkerCalibrationController controller;

  public FrameSavedHandler(MarkerCalibrationController controller, String frameKey) {
    this.controller = controller;
  }

  @Override
  public void onFrameSaved() {
    controller.savedFrames++;
    LogDispatcher.debug("a", "onFrameSaved position " + controller.savedFrames);
    // Both conditions must hold. For example, with 3 actions the upload starts only when
    // currentPosition is at least 2 and a third save has completed.
    if (controller.currentPosition >= controller.actions.length - 1 &&
            controller.savedFrames >= controller.actions.length) {
      LogDispatcher.debug("a", "onFrameSaved last frame, sending upload request");
      CalibrationFrameStore frameStore = controller.frameStore;
      HashMap<String, FrameMetadata> reqFrames = frameStore.frames;
      File frameDir = frameStore.frameDir;

      // A null frameDir skips this check and goes on to the reading loop. An existing path that is
      // not a directory nulls the map, which makes sendFrames return without sending.
      if (frameDir != null && !frameDir.isDirectory()) {
        LogDispatcher.error("b", "frames folder is invalid, aborting", null);
        reqFrames = null;
      } else {
        for (Map.Entry<String, FrameMetadata> entry : reqFrames.entrySet()) {
          // The key plus ".png" must match the name SaveFrameTask used; a frame cached under the
          // null key is read from "null.png" by Java string concatenation.
          File file = new File(frameStore.frameDir, entry.getKey() + ".png");
          int length = (int) file.length();
          byte[] buffer = new byte[length];
          try {
            BufferedInputStream stream = new BufferedInputStream(new FileInputStream(file));
            stream.read(buffer, 0, length);
            stream.close();
          } catch (FileNotFoundException e) {
            LogDispatcher.error("a",
                    "fileToByteArray file " + file.getName() + " FileNotFoundException", e);
            // On a read failure the entry keeps the null imageBytes left by FrameCacheWriter and
            // is still handed to sendFrames, which rejects only a missing entry.
            buffer = null;
          } catch (IOException e) {
            LogDispatcher.error("a",
                    "fileToByteArray file " + file.getName() + " IOException", e);
            buffer = null;
          }
          if (buffer != null) {
            entry.getValue().imageBytes = buffer;
          } else {
            String msg = "File " + file.getAbsolutePath() + " returned null byte array!";
            LogDispatcher.error("b", msg, null);
          }
        }
      }

      // The copy lets uploads remove sent entries without touching frameStore.frames. The null key
      // is the one under which the controller caches its frames.
      MarkerCalibrationController.sendFrames(
              controller, null, reqFrames != null ? new HashMap<>(reqFrames) : null);
    }
  }
}
