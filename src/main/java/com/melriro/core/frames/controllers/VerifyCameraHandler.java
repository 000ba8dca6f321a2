/*
 * Sends camera frames to a server one at a time and acts on the actions it returns. The listener
 * drops frames while the camera output lock is set and otherwise hands work to SingleTaskRunner.
 * There the send-frame lock keeps a single frame in flight while its metadata is built, optionally
 * with eye positions from MTCNN face detection, and an upload thread is started. A successful
 * response either clears the send lock and releases the camera frame for the next capture, or
 * latches the output lock so sending stops until reset. Error responses clear the send lock and
 * release the frame. URLs containing "/pd/" also clear a shared analysis-started flag at creation
 * and on reset.
 */
package com.melriro.core.frames.controllers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Size;

import com.android.volley.VolleyError;
import com.google.firebase.messaging.n;
import com.melriro.core.ActionExecutor;
import com.melriro.core.SingleTaskRunner;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.camera.listeners.CameraFrameListener;
import com.melriro.core.camera.output.FrameDataListener;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.frames.data.FrameMetadataBuilder;
import com.melriro.core.frames.process.EditBitmapAction;
import com.melriro.core.frames.process.FrameUploadTask;
import com.melriro.core.frames.process.FrameUploader;
import com.melriro.core.frames.process.RectCallback;
import com.melriro.core.frames.process.ResponseListener;
import com.melriro.core.facedetection.FaceDetector;
import com.melriro.core.facedetection.PointPair;
import com.melriro.core.pd.mtcnn.FaceBox;
import com.melriro.core.pd.mtcnn.MtcnnDetector;
import com.melriro.core.sdk.SdkConfig;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyServerErrorException;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.sensor.SensorTracker;
import com.melriro.core.specific.PreviewGeometry;
import com.melriro.core.specific.SettingsFlag;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.utils.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class VerifyCameraHandler implements FrameHandler {
    public static final int ZERO = 0;
    public String url;
    /**
     * Once set by a stop response, new frames and late responses are ignored; only reset clears
     * it.
     */
    public AtomicBoolean cameraOutputLocked = new AtomicBoolean(false);
    /**
     * Keeps at most one frame being built or uploaded. It is cleared when the camera is focusing,
     * after a response that allows more frames, on an upload error, or by reset.
     */
    public AtomicBoolean sendFrameLocked = new AtomicBoolean(false);
    /**
     * Copied into each frame's scaled size; nothing in this class assigns them, so they stay 0
     * unless a caller sets them.
     */
    public int frameWidth, frameHeight;
    /**
     * When true, every frame goes through face detection, and eye coordinates are added to extras
     * if a face is found.
     */
    public boolean detectFace;

    public int compressQuality;
    public WeakReference<Activity> activityRef;
    public Context appContext;
    public HashMap<String, Object> extras;
    public EditBitmapAction frameProcessor;

    /**
     * Shared monitor for the lock check in onFrameData and the whole success handler, so a stop
     * decision and a newly arriving frame do not interleave.
     */
    public Object cameraLock = new Object();

    public VerifyCameraHandler(final Activity activity, EditBitmapAction frameProcessor, int compressQuality, String url, HashMap<String, Object> extras)
    {
        appContext = activity.getApplicationContext();
        // The activity is held weakly so the handler does not keep it alive, while appContext
        // serves the preferences lookup.
        activityRef = new WeakReference<>(activity);
        this.url = url;
        this.extras = extras;
        this.frameProcessor = frameProcessor;

        this.compressQuality = compressQuality;
        LogDispatcher.debug("h", "created VerifyCameraHandler with url " + url);
        // The analysis-started flag is cleared for a /pd/ URL so the check in the frame task only
        // logs if it is set again while frames still go out.
        if (url != null && url.contains("/pd/"))
            SettingsFlag.instance.pdAnalyzeStarted = false;

        // A missing extras map is replaced by one holding only the SDK version; a supplied map is
        // used as is, without that entry.
        if (this.extras == null) {
            this.extras = new HashMap<>();
            this.extras.put("version", SdkPreferences.getInstance(appContext).getVersion());
        }
    }



    /**
     * Returns null for a null activity too, since instanceof is false for null.
     */
    private CameraFrameListener getCameraListener(final Activity activity) {
        if (activity instanceof CameraHost)
            return ((CameraHost) activity).getCameraListener();

        return null;
    }

    /**
     * Camera frames enter here; the callback itself only checks the output lock and submits the
     * work.
     */
    public FrameDataListener cameraOutputListener = new FrameDataListener()
    {
        @Override public void onFrameData(final byte[] bytes, final CameraConfig config)
        {
            LogDispatcher.debug("h", "onCameraDataRead");

            synchronized (cameraLock) {
                // Drops the frame once a response has stopped sending.
                if (cameraOutputLocked.get()) {
                    LogDispatcher.debug("h", "onCameraDataRead but lockCameraOutput true, skipping..");
                    return;
                }

                // The frame handling runs as a task of SingleTaskRunner, so cameraLock is held
                // only for the check and submission.
                SingleTaskRunner.getInstance().runIfPossible(new Runnable() {
                    @Override public void run()
                    {
                        // Second gate: a frame arriving while an earlier one is still being built
                        // or uploaded is skipped.
                        if (sendFrameLocked.get()) {
                            LogDispatcher.warnWithThrowable("h", "=== onCameraDataRead SendFrameQueue but lockSendFrames active, skipping..", null);
                            return;
                        }

                        LogDispatcher.debug("h", "onCameraDataRead SendFrameQueue locking send-frame");
                        // Set before any further work; each later path either clears it here or
                        // leaves it for the response handlers.
                        sendFrameLocked.set(true);

                        // Check if the camera Auto-Focus is in progress, and do not acquire frame
                        // if it's at the middle of the process:
                        if (((CameraFragment) ((CameraHost) activityRef.get()).getCameraListener()).isFocusInProgress()) {
                            LogDispatcher.debug("h", "onCameraDataRead camera is currently focusing, skip sending frame");
                            // Both the lock and the held frame are released so the camera can
                            // deliver a new frame after focusing.
                            sendFrameLocked.set(false);
                            ((CameraFragment)getCameraListener(activityRef.get())).cameraOutput.releaseFrame();
                            return;
                        }

                        // Only logs; the frame is still built and sent.
                        if (url != null && url.contains("/pd/") && SettingsFlag.instance.pdAnalyzeStarted)
                            LogDispatcher.error("h", "PD keeps sending frames although already received StartPdAnalyzeAction", new LogglyGeneralException("PD keeps sending frames although already received StartPdAnalyzeAction", null));

                        FrameMetadata frame= generateDataModel(bytes, config);
                        LogDispatcher.info("h", "=== onCameraDataRead sending frame");
                        final long startTime= System.currentTimeMillis();
                        // Each frame gets its own uploader and thread, and the uploader carries
                        // both the frame and the listener for its result.
                        final FrameUploader frameUploader= new FrameUploader(activityRef.get(), url);
                        frameUploader.frame = frame;

                        final RectCallback rectCallback= new RectCallback()
                        {
                            @Override
                            public void onRectReady(final Rect rect)
                            {
                                // The rect reported during upload processing becomes the shared
                                // PreviewGeometry crop rect.
                                PreviewGeometry.getInstance().cropRect = rect;
                            }
                        };

                        final ResponseListener<ActionEvent[]> response= new ResponseListener<ActionEvent[]>()
                        {
                            @Override public void onSuccess(final ActionEvent[] response)
                            {
                                CameraFrameListener cameraFrameListener= getCameraListener(activityRef.get());
                                synchronized (cameraLock) {
                                    LogDispatcher.info("h","=== onCameraDataRead frame request finished");
                                    // A response arriving after sending was stopped is discarded,
                                    // and its actions are not executed.
                                    if (cameraOutputLocked.get()) {
                                        LogDispatcher.warnWithThrowable("h", "onFrameResponse but lock camera output is true", null);
                                        return;
                                    }

                                    try {
                                        // On true the send lock is cleared and, unless the camera
                                        // keeps running by itself, the held frame is released so
                                        // the next one arrives. On false the output lock latches,
                                        // the send lock stays set, and no frames are accepted
                                        // until reset.
                                        if (ActionExecutor.instance.updateCanExecute(response)) {
                                            LogDispatcher.verbose("h", "onCameraDataRead keep sending frames");
                                            sendFrameLocked.set(false);
                                            if (!SdkConfig.flags.keepCameraRunning) {
                                                LogDispatcher.debug("h", "=== onCameraDataRead resuming camera after frame response");
                                                ((CameraFragment) cameraFrameListener).cameraOutput.releaseFrame();
                                            }
                                        }
                                        else {
                                            LogDispatcher.info("h", "onCameraDataRead stop sending frames");
                                            cameraOutputLocked.set(true);
                                        }

                                        // Actions run in both cases, after the locks are updated;
                                        // an exception is logged and the new lock state is kept.
                                        ActionExecutor.instance.executeActions(activityRef.get(), response);
                                    }
                                    catch (Exception e) {
                                        LogDispatcher.error("h", "executeActions error", e);
                                    }
                                }
                            }

                            @Override
                            public void onError(VolleyError error)
                            {
                                LogDispatcher.error("h","=== onCameraDataRead onError", error);
                                // Time since the frame was sent, reported together with the URL
                                // and error body.
                                final long timeTook= System.currentTimeMillis()-startTime;
                                final String errorBody= n.errorBody(error);
                                LogDispatcher.error("h", "SendFrameImageTask onErrorResponse verify request returned with error", new LogglyServerErrorException("VerifyCameraHandler got error response for upload request", error, url, errorBody, timeTook));

                                // Release the send-frame lock so the next frame can be sent
                                sendFrameLocked.set(false);

                                // The listener and its output are checked for null here before the
                                // frame is released.
                                if (getCameraListener(activityRef.get()) != null && ((CameraFragment)getCameraListener(activityRef.get())).cameraOutput != null)
                                    ((CameraFragment)getCameraListener(activityRef.get())).cameraOutput.releaseFrame();
                            }
                        };
                        frameUploader.listener = response;
                        FrameUploadTask frameUploadTask= new FrameUploadTask(frameUploader, frameProcessor, rectCallback, response);
                        Thread frameUploadThread= new Thread(frameUploadTask);
                        // The upload runs on a new thread, so the runner's task returns at once
                        // while sendFrameLocked stays set until a response arrives.
                        frameUploadThread.start();
                    }
                });
            }
        }
    };

    /**
     * Generates data model object for network requests
     * @param bytes - frame bytes
     * @param config - Camera config parameters
     * @return the frame metadata
     */
    private FrameMetadata generateDataModel(byte[] bytes, CameraConfig config) {
        FrameMetadataBuilder builder = new FrameMetadataBuilder();

        builder.imageBytes = bytes;
        // The activity is read as a CameraHost for camera and UI fields; the assignments below add
        // per-frame values.
        builder.applyCameraAndUi(config, (CameraHost) activityRef.get());
        // The compressQuality field is stored into compress, and FrameCompressTask later passes that
        // to Bitmap.compress as the JPEG quality.
        builder.compress = compressQuality;
        builder.scaledWidth = frameWidth;
        builder.scaledHeight = frameHeight;
        builder.bottomCropHeight = config.bottomCropHeight;
        builder.focusOnMarkers = config.autoFocus;
        // Orientation and average light level are the latest SensorTracker readings at the time
        // the frame is built.
        builder.setOrientation(SensorTracker.sharedInstance.lastX, SensorTracker.sharedInstance.lastY, SensorTracker.sharedInstance.lastZ, SensorTracker.sharedInstance.averageLightLevel());
        builder.stampCaptureTime();

        if (detectFace) {
            final Size pictureSize= config.pictureSize;
            // Detection runs on a centered crop of the picture-sized YUV bytes, turned into a
            // bitmap and rotated by 270 degrees.
            final Rect cropRect= ImageUtils.getCenterRect(pictureSize.getWidth(), pictureSize.getHeight(), true);
            Bitmap bm= ImageUtils.yuvBytesToBitmap(bytes, pictureSize.getWidth(), pictureSize.getHeight(), 100, cropRect);
            bm = ImageUtils.rotateBitmap(bm, 270);
            if (bm != null) {
                Context ctx= activityRef.get();
                // The detector is created once on first use and shared through the static
                // instance.
                if (FaceDetector.instance == null)
                    FaceDetector.instance = new FaceDetector(ctx);
                FaceDetector faceDetector= FaceDetector.instance;
                Activity activity= activityRef.get();
                MtcnnDetector mtcnnDetector= faceDetector.detector;
                FaceBox faceBox= null;
                if (mtcnnDetector == null) {
                    LogDispatcher.error("b", "MTCNN not initialized so EyesDetectorService not operational, skipping getEyesPoints", null);
                } else {
                    try {
                        Vector<FaceBox> boxes= mtcnnDetector.detectFaces(bm, 120);
                        // A single box is used directly. With several, the loop keeps the last box
                        // containing the shifted point, and none matching leaves faceBox null.
                        // Example: a 480x640 bitmap on a screen 2000 pixels high tests (240, 320 +
                        // 100) = (240, 420).
                        if (boxes.size() == 1) {
                            faceBox= boxes.get(0);
                        } else if (boxes.size() > 1) {
                            // Pick the box containing a point slightly below the bitmap center
                            for (int i = 0; i < boxes.size(); i++) {
                                FaceBox box= boxes.get(i);
                                int centerX= bm.getWidth() / 2;
                                int centerY= bm.getHeight() / 2;
                                DisplayMetrics metrics= new DisplayMetrics();
                                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                int shiftedY= centerY + (int) (metrics.heightPixels * 0.05);
                                if (box.toRect().contains(centerX, shiftedY)) {
                                    faceBox= boxes.get(i);
                                    LogDispatcher.debug("b", "real box is: " + i);
                                } else {
                                    LogDispatcher.debug("b", "screen center not in the box " + i);
                                }
                            }
                        }
                        // A box without landmarks counts as no face, and a detection exception
                        // also ends with null.
                        if (faceBox == null || faceBox.landmarks.length <= 0)
                            faceBox= null;
                    } catch (Exception e) {
                        LogDispatcher.error("b", "getEyesPoints error: " + e.getMessage(), e);
                        faceBox= null;
                    }
                }

                PointPair eyesPoints;
                if (faceBox == null) {
                    eyesPoints= null;
                    LogDispatcher.warnWithThrowable("b", "detectFaceLandmarks no face found", null);
                } else {
                    int[] box= faceBox.boundingBox;
                    Point[] landmarks= faceBox.landmarks;
                    // The bounding box and the first five landmarks form the pair; its first and
                    // second points feed the leye and reye entries below.
                    eyesPoints= new PointPair(new Rect(box[0], box[1], box[2], box[3]), landmarks[0], landmarks[1], landmarks[2], landmarks[3], landmarks[4]);
                }

                if (eyesPoints != null && eyesPoints.first != null && eyesPoints.second != null) {
                    LogDispatcher.debug("h", "FrameListener onCameraDataRead PD");
                    int previewHeight = config.previewSize.getHeight();
                    if (extras == null)
                        extras = new HashMap<>();

                    // x and y are swapped and the new y is mirrored against the preview height.
                    // Example: with preview height 720, a point (100, 300) gives x 300 and y 620.
                    extras.put("eyes_y", "0");
                    extras.put("leye_x", (float) eyesPoints.first.y);
                    extras.put("leye_y", (float) (previewHeight - eyesPoints.first.x));
                    extras.put("reye_x", (float) eyesPoints.second.y);
                    extras.put("reye_y", (float) (previewHeight - eyesPoints.second.x));
                }
            }
        }

        // Every frame receives this handler's same extras map, so eye entries written for one
        // frame stay for later frames until overwritten.
        builder.extras = extras;

        return builder.build();
    }

    // Implementation

    @Override public FrameDataListener getFrameListener()
    {
        return cameraOutputListener;
    }

    @Override
    public void reset() {
        // Clearing both locks lets frames be accepted and sent again after a stop response.
        cameraOutputLocked.set(false);
        sendFrameLocked.set(false);
        if (url != null && url.contains("/pd/"))
            SettingsFlag.instance.pdAnalyzeStarted = false;
    }

    @Override
    public Runnable getRunnable() {
        // This handler supplies no runnable.
        return null;
    }
}
