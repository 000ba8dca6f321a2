/*
 * Runs a marker-based camera calibration across a sequence of positions, one action per position.
 * For each camera frame it tests four coloured markers. After ten fully detected frames in a row
 * it builds frame metadata, saves the frame asynchronously through CalibrationFrameStore, and
 * advances. Position 0 advances after a focus lock, the last position closes the camera, and other
 * positions step directly. FrameSavedHandler starts sendFrames when the last frame is saved, and
 * upload responses chain further sendFrames calls. markers must be set before frames arrive.
 */
package com.melriro.core.devicecalibration.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Size;
import android.widget.Toast;

import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.DeviceCalibrationV2MatrixDrawMarkersAction;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.camera.output.FrameDataListener;
import com.melriro.core.devicecalibration.CalibrationConstants;
import com.melriro.core.devicecalibration.CalibrationFrameStore;
import com.melriro.core.devicecalibration.FrameCacheWriter;
import com.melriro.core.devicecalibration.UploadErrorListener;
import com.melriro.core.devicecalibration.UploadResponseListener;
import com.melriro.core.devicecalibration.detector.ColorMaskAnalyzer;
import com.melriro.core.devicecalibration.objects.CalibrationData;
import com.melriro.core.devicecalibration.objects.CalibrationTarget;
import com.melriro.core.frames.controllers.FrameHandler;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.frames.data.FrameMetadataBuilder;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;
import com.melriro.core.sensor.SensorTracker;
import com.melriro.core.server.requests.CalibrationRequest;
import com.melriro.core.server.requests.DeviceCalibrationUploadRequest;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.sound.SoundManager;
import com.melriro.core.ui.activities.CameraInstructionsActivity;
import com.melriro.core.ui.fragments.ApplyFlagsRunnable;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.ui.fragments.CameraFrameRunnable;
import com.melriro.core.utils.ImageUtils;

import java.util.HashMap;
import java.util.Objects;

public class MarkerCalibrationController implements FrameHandler {

  public static final int FIRST_INDEX = 0;
  /**
   * Indexed by currentPosition; each position that fires needs an entry here.
   */
  public ActionEvent[] actions;
  public final CalibrationData markerSet;

  /**
   * One flag per marker, cleared at the start of every frame and then filled in marker order.
   */
  public boolean[] markersDetected = new boolean[4];
  /**
   * Stays null until set from outside; frames that arrive before then are ignored.
   */
  public CalibrationTarget[] markers;

  /**
   * Zero-based index into actions; log messages show it plus one.
   */
  public int currentPosition = FIRST_INDEX;

  public CameraInstructionsActivity activity;
  /**
   * Incremented by FrameSavedHandler on the save worker thread; reset clears it.
   */
  public int savedFrames = 0;
  public CalibrationFrameStore frameStore;
  /*
   * counts frames in a row in which all markers were detected;
   * triggers action upon reaching 10
   */
  public int consecutiveDetections = 0;
  /**
   * Passed unchanged to isWithinRadiusRange for every marker test.
   */
  public int detectionThreshold;
  /**
   * uploadPath and calibrationId are copied into each upload request by sendFrames.
   */
  public String uploadPath;
  public String calibrationId;

  public MarkerCalibrationController(CameraInstructionsActivity activity,
                                     ActionEvent[] actions,
                                     final CalibrationData markerSet,
                                     String uploadPath,
                                     String calibrationId) {
    this.activity = activity;
    this.actions = actions;
    this.markerSet = markerSet;
    // Creating the store here gives each controller its own timestamped save folder.
    this.frameStore = new CalibrationFrameStore(activity);
    this.uploadPath = uploadPath;
    this.calibrationId = calibrationId;
  }

  @Override
  public FrameDataListener getFrameListener() {
    return new FrameDataListener() {
      @Override
      public void onFrameData(byte[] bytes, CameraConfig config) {
        if (markers == null) {
          String TAG = "a",
              msg = "onCameraDataRead called before setMarkersData, aborting";
          LogDispatcher.warnWithThrowable(TAG, msg, null);
          return;
        }

        final int width = config.pictureSize.getWidth();
        final int height = config.pictureSize.getHeight();
        // Marker target points are given in a dimension-by-dimension square. For a 1920x1080
        // picture, dimension is 1080, and each point is scaled from 1080x1080 to the cropped
        // bitmap's actual size.
        int dimension = Math.min(width, height);

        // The analyzer is a static singleton built from the markerSet of the first controller that
        // reaches this line; later controllers reuse it unchanged.
        if (ColorMaskAnalyzer.instance == null) {
          ColorMaskAnalyzer.instance = new ColorMaskAnalyzer(markerSet);
        }
        ColorMaskAnalyzer analyzer = ColorMaskAnalyzer.instance;
        int threshold = detectionThreshold;
        // Local copies of the fields; the loops below write into the controller's own flag array.
        CalibrationTarget[] markers = MarkerCalibrationController.this.markers;
        boolean[] markersDetected = MarkerCalibrationController.this.markersDetected;
        Bitmap bitmap = null;

        //Set markers status detected as un-detected at first to reset.
        // This avoid skip of checking some of the markers & avoid markersDetected to lock true
        for (int index = 0; index < markersDetected.length; index++) {
          markersDetected[index] = false;
        }

        try {
          //Slice cropped bitmap of entire screen
          bitmap = ImageUtils.yuvBytesToBitmap(bytes, width, height, 100,
              ImageUtils.getCenterRect(width, height, false));

          if (null != bitmap) {
            // Expects four markers. A shorter array throws inside the per-marker try, so only that
            // marker is marked undetected.
            for (int index = 0; index < 4; index++) {
              try {
                // The label must be a colour string that Color.parseColor accepts; otherwise
                // IllegalArgumentException leaves this marker undetected.
                int color = Color.parseColor(markers[index].label);
                Point targetPoint = markers[index].getTargetPoint();
                Point bitmapRelativePoint =
                    ImageUtils.scalePoint(targetPoint, new Size(dimension, dimension),
                        new Size(bitmap.getWidth(), bitmap.getHeight()));
                markersDetected[index] =
                    analyzer.isWithinRadiusRange(bitmap, index, color, bitmapRelativePoint,
                        dimension, threshold);
              } catch (Exception e) {
                markersDetected[index] = false;
                LogDispatcher.error("MarkersDetector",
                    "checkIfMarkersDetected error checking marker " + index, e);
              }
            }
          } else {
            LogDispatcher.warnWithThrowable("MarkersDetector",
                "checkIfMarkersDetected marker bitmap is null", null);
          }
        } catch (Throwable t) {
          LogDispatcher.error("MarkersDetector", "checkIfMarkersDetected error", t);
        } finally {
          // Recycling in finally frees the decoded bitmap on every path, including failures.
          if (null != bitmap) {
            bitmap.recycle();
          }
        }

        CameraFragment cameraFragment = activity.cameraFragment;
        // The same flag array is handed to the camera UI through the fragment's main handler.
        cameraFragment.mainHandler.post(new ApplyFlagsRunnable(cameraFragment, markersDetected));

        // this will return true only if all 4 markers are detected, so we see it as a good indicator
        // for doing some accurate camera focusing
        boolean eligibleForFocus = true;
        for (boolean detected : markersDetected) {
          if (!detected) {
            eligibleForFocus = false;
            break;
          }
        }
        if (eligibleForFocus) {
          // Example: frames one to nine raise the counter to 9 and only release the frame; the
          // tenth makes it 10 and fires. Any miss in between restarts it at 0.
          consecutiveDetections++;
          // The counter is cleared after firing, so the next position needs another 10 fully
          // detected frames in a row.
          if (consecutiveDetections >= 10) {
            consecutiveDetections = 0;
            // if eligibleForFocus was true for last 10 frames, trigger action
            String TAG = "a";
            String msg = "onMarkersDetected position " + (currentPosition + 1);
            LogDispatcher.debug(TAG, msg);
            // Checks that the current action is non-null; the cast throws ClassCastException if it
            // is not a DeviceCalibrationV2MatrixDrawMarkersAction.
            Objects.requireNonNull((DeviceCalibrationV2MatrixDrawMarkersAction) actions[currentPosition]);
            MixpanelTracker mixpanelTracker = MixpanelTracker.getInstance(activity);
            String MIXPANEL_EVENT_NAME = "system mobile device_calibration matrix null matched";
            mixpanelTracker.trackEvent(
						MIXPANEL_EVENT_NAME, "device_calibration", EventType.SYSTEM, Severity.GOOD);

            FrameMetadataBuilder frBuilder = new FrameMetadataBuilder();
            // The builder keeps the raw camera bytes; SaveFrameTask decodes them later, and
            // FrameCacheWriter clears them once the file is written.
            frBuilder.imageBytes = bytes;
            frBuilder.applyCameraAndUi(config, activity);

            SensorTracker tracker = SensorTracker.sharedInstance;
            // Orientation and light readings are the sensor tracker's latest values at the moment
            // this position fires.
            frBuilder.setOrientation(tracker.lastX, tracker.lastY, tracker.lastZ,
                tracker.averageLightLevel());
            frBuilder.stampCaptureTime();
            frBuilder.addVersion(activity.getApplicationContext());
            final FrameMetadata frame = frBuilder.build();
            CalibrationFrameStore fileStore = frameStore;

            // frames are saved without a position name
            FrameSavedHandler frameSavedHandler =
                new FrameSavedHandler(MarkerCalibrationController.this, null);
            LogDispatcher.debug("b", "saveFrame " + (currentPosition + 1) + " start");
            // The null name and null cache key agree. The PNG becomes "null.png" and is cached
            // under the null key, which is where FrameSavedHandler reads from and what sendFrames
            // looks up.
            new CalibrationFrameStore.SaveFrameTask(
                fileStore.frameDir,
                frame,
                null,
                new FrameCacheWriter(
                    fileStore,
                    null,
                    frame,
                    frameSavedHandler
                )).execute();

            // Position 0 advances only through FocusResultHandler after a focus request. The last
            // position closes the camera instead of advancing. Every other position advances at
            // once.
            if (currentPosition == 0) {
              CameraFragment camera = activity.cameraFragment;
              FocusResultHandler focusHandler = new FocusResultHandler(MarkerCalibrationController.this);
              // When the fragment is hidden, no focus request is posted, so FocusResultHandler
              // does not fire for this trigger and the position stays at 0.
              if (!camera.isVisible()) {
                LogDispatcher.warnWithThrowable(CameraFragment.TAG,
                    "changeCurrentCamera but fragment isn't visible, skipping", null);
              } else {
                CameraConfig cameraConfig = new CameraConfig(
                    null, 3, null, null, 0, 0, null, focusHandler, 0, 0.0f);
                // The parameters thread is created on first use and then kept on the fragment.
                if (camera.cameraParametersThread == null) {
                  camera.cameraParametersThread = camera.new CameraParametersThread();
                }
                // wait() requires holding the monitor, hence the synchronized block. This frame
                // thread blocks until the monitor is notified or interrupted, and an interrupt is
                // only logged.
                synchronized (camera.cameraParametersThread) {
                  CameraFragment.CameraParametersThread cameraParametersThread = camera.cameraParametersThread;
                  cameraParametersThread.handler.post(new CameraFrameRunnable(cameraParametersThread, cameraConfig));
                  try {
                    cameraParametersThread.wait();
                  } catch (InterruptedException e) {
                    LogDispatcher.warnWithThrowable("CameraParametersThread", "wait was interrupted", null);
                  }
                }
              }
            } else if (currentPosition >= actions.length - 1){
              String TAG2 = "a",
                  msg2 = "onMarkersDetected detected last position, closing camera";
              LogDispatcher.debug(TAG2, msg2);
              // Sound is paused here, before the UI-thread close runs.
              SoundManager.getInstance().pause();
              activity.runOnUiThread(new CameraCloseRunnable(MarkerCalibrationController.this));
            } else {
              proceedToNextPosition(activity);
            }
          } else {
            // Frames that don't fire are handed back to the camera output at once.
            activity.cameraFragment.cameraOutput.releaseFrame();
          }
        } else {
          consecutiveDetections = 0;
          activity.cameraFragment.cameraOutput.releaseFrame();
        }
      }
    };
  }

  /**
   * Moves to the next position and runs its action. currentPosition is incremented first: from 0,
   * the log reads "proceedToNextPosition 2", the toast reads "Camera frame 1 successful!" and
   * actions[1] runs. The frame callback calls this only below the last position, so a next action
   * exists. The frame is released through this.activity, not the parameter.
   */
  public final void proceedToNextPosition(Activity activity) {
    currentPosition++;
    String TAG = "a";
    String msg = "proceedToNextPosition " + (currentPosition + 1);
    LogDispatcher.debug(TAG, msg);

    Toast.makeText(activity,
            "Camera frame " + currentPosition + " successful!",
            Toast.LENGTH_SHORT)
            .show();

    ActionExecutor.instance.executeActions(activity, actions[currentPosition]);
    this.activity.cameraFragment.cameraOutput.releaseFrame();
  }

  @Override
  public void reset() {
    // Only the counters are cleared; markers, the frame store and its cached frames stay as they
    // are.
    currentPosition = 0;
    savedFrames = 0;
    consecutiveDetections = 0;
  }

  @Override
  public Runnable getRunnable() {
    // No runnable is offered; frame processing happens in the listener from getFrameListener.
    return null;
  }

  /**
   * Uploads a single frame, the one stored under frameKey. Both response listeners are wired to a
   * CalibrationUploadFailureHandler that holds the whole map. On success, UploadResponseListener
   * removes the sent key and calls this again with the next key, so frames go one request at a
   * time until the map is empty. A null or empty map does nothing.
   */
  public static void sendFrames(MarkerCalibrationController controller, String frameKey,
                                HashMap<String, FrameMetadata> reqFrames) {
    LogDispatcher.debug("a", "sendFramesRecursive " + frameKey);
    if (reqFrames == null || reqFrames.isEmpty()) {
      return;
    }
    FrameMetadata currentFrame = reqFrames.get(frameKey);
    CalibrationConstants calConstants = new CalibrationConstants();
    CameraInstructionsActivity context = controller.activity;
    String calibrationId = controller.calibrationId;
    String uploadPath = controller.uploadPath;
    CalibrationUploadFailureHandler handler =
            new CalibrationUploadFailureHandler(controller, reqFrames, frameKey);

    String TAG = "e";
    LogDispatcher.debug(TAG, "sendRequest");

    try {
      // A missing entry for frameKey is reported straight to the failure handler with a null
      // error, and no request is sent.
      if (currentFrame == null) {
        String msg = "DcRequestHandler sendRequest framesData for request is null";
        Throwable throwable = new LogglyGeneralException(msg, null);
        LogDispatcher.error(TAG, "sendRequest byteArraysFromFolderFrames returned null", throwable);
        handler.onUploadFailure(null);
      } else {
        MixpanelTracker mixpanelTracker = MixpanelTracker.getInstance(context);
        String MIXPANEL_EVENT_NAME = "system mobile device_calibration upload request start";
        mixpanelTracker.trackEvent(
            MIXPANEL_EVENT_NAME, "device_calibration_v2", EventType.SYSTEM, Severity.SERENITY);

        RequestLogger logger = RequestLogger.getInstance();
        UploadResponseListener responseListener =
                new UploadResponseListener(calConstants, handler, context);
        UploadErrorListener errorListener =
                new UploadErrorListener(calConstants, context, handler, context);
        CalibrationRequest request = new CalibrationRequest(context, uploadPath, currentFrame,
                calibrationId, frameKey, responseListener,
                new DeviceCalibrationUploadRequest(logger, context, errorListener, uploadPath,
                        System.currentTimeMillis()));
        // The request goes onto the Volley queue and is logged; results arrive later through the
        // two listeners.
        RequestQueueProvider.getRequestQueue(context).add(request);
        logger.logRequest(request);
      }
    } catch (Throwable e) {
      // Any failure while building or queuing the request is logged and swallowed; callers get
      // neither an exception nor a failure callback.
      Throwable throwable = new LogglyGeneralException("DeviceCalibrationV2 sendRequest error", e);
      LogDispatcher.error(TAG, "sendRequest error", throwable);
    }
  }
}
