/*
 * Saves calibration camera frames as PNG files in a per-session cache folder and keeps their
 * metadata in memory. The constructor creates the folder once. Each SaveFrameTask then decodes one
 * frame's YUV bytes off the main thread, writes the image, and calls its listener only after a
 * successful write. The frames map is filled by listeners after saving. It is later read back to
 * rebuild upload payloads from the files in frameDir.
 */
package com.melriro.core.devicecalibration;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class CalibrationFrameStore {

  public File frameDir;
  /**
   * Keyed by the same name used for the PNG file, so a key plus ".png" locates the saved image
   * inside frameDir.
   */
  public HashMap<String, FrameMetadata> frames;

  /**
   * Each instance gets its own subfolder of the app cache, named from the current time to the
   * second with the pattern day.month-hour.minute.second.
   */
  public CalibrationFrameStore(Context context) {
    Context appContext = context.getApplicationContext();

    // init saved images folder
    final File rootFile = new File(appContext.getCacheDir(), "DeviceCalibrationTests");

    final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM-HH.mm.ss");
    final Calendar calendar = Calendar.getInstance();
    final String stamp = dateFormat.format(calendar.getTime());

    File framesDirectory = new File(rootFile, stamp);
    // A failure here is only logged; frameDir is still assigned, and readers check isDirectory
    // before using it.
    if (!framesDirectory.mkdirs() || !framesDirectory.exists()) {
      LogDispatcher.error("b", "Failed to create directory for calibration images!", null);
    }
    frameDir = framesDirectory;

    frames = new HashMap<>();
  }

  public interface FrameSaveListener {
    void onFrameSaved();
  }

  public static class SaveFrameTask extends AsyncTask<Void, Void, Void> {

    public File frameDir;
    public FrameMetadata frameData;
    public String frameName;
    public FrameSaveListener listener;

    public SaveFrameTask(final File directory, final FrameMetadata data, final String name,
                         final FrameSaveListener listener) {
      frameDir = directory;
      frameData = data;
      frameName = name;
      this.listener = listener;
    }

    /**
     * Runs on AsyncTask's worker thread, so the listener chain it starts also runs there. The
     * frame's centre region is decoded to a bitmap, rotated 90 degrees and compressed to PNG. If
     * the write throws IOException the listener is not called, so nothing that counts saved frames
     * advances.
     */
    @Override
    public Void doInBackground(Void... empty) {
      File file = new File(frameDir, frameName + ".png");
      byte[] bytes = frameData.imageBytes;
      Bitmap decodedBitmap = ImageUtils.yuvBytesToBitmap(bytes, frameData.fullResolutionX,
              frameData.fullResolutionY, 100,
              ImageUtils.getCenterRect(
              frameData.fullResolutionX, frameData.fullResolutionY, false));
      Bitmap bitmap = ImageUtils.rotateBitmap(decodedBitmap, 90);
      String msg;
      FrameSaveListener frameSaveListener = this.listener;
      try (FileOutputStream output = new FileOutputStream(file)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 95, output);
        msg = "frame for position " + frameName + " successfully saved to " +
                file.getAbsolutePath();
        LogDispatcher.debug("b", msg);
        // The listener is called without a null check, so every task needs one.
        frameSaveListener.onFrameSaved();
      } catch (IOException e) {
        msg = "saveFrame error";
        LogDispatcher.error("b", msg, e);
      }
      return null;
    }
  }
}
