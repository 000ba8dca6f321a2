/*
 * Drives a tilt photo capture. Frames arrive through frameCallback, and each one is handed to a
 * FrameTask on the UI thread until capturedCount reaches targetCount. After that the capture
 * detaches itself from the camera output. The constructor reads the series settings from options
 * and sets up a one-consumer Orchestrator for the per-frame operations and a UTC timestamp format.
 * Its public fields are the shared state that FrameTask and TiltOperation read and update, above
 * all capturedCount and frames.
 */
package com.melriro.core.tilt;

import android.app.Activity;

import com.melriro.core.Orchestrator;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.camera.output.FrameDataListener;
import com.melriro.core.draft.DraftMarker;
import com.melriro.core.frames.controllers.FrameHandler;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

public class TiltCapture implements FrameHandler {
    public static final int DEFAULT_INDEX = 0;

    public final FrameDataListener frameCallback;

    public Activity activity;
    public HashMap<String, Object> options;
    public boolean active;
    public DraftMarker draftActivity;
    public int maxSeries;
    public int quality;
    public int delayBetweenPictures;
    public int picturesPerSeries;
    /**
     * Frames expected before upload: picturesPerSeries times maxSeries, e.g. 20 times 2 gives 40,
     * or just picturesPerSeries in a lab campaign.
     */
    public int targetCount;
    /**
     * Counts frames handed to operations. FrameTask's delayed job raises it, so it can lag behind
     * frames already passed to handleCameraFrame.
     */
    public int capturedCount = 0;
    public Orchestrator scheduler;
    public SimpleDateFormat timestampFormat;
    public ActionEvent[] preActions;
    public ActionEvent[] finalActions;
    public String uploadUrl;
    public String versionName;
    public String cropType;
    public TiltArea area;
    /**
     * Collects the finished metadata for each frame; 80 is only the starting capacity, not a
     * limit.
     */
    public ArrayList<FrameMetadata> frames = new ArrayList<>(80);

    public TiltCapture(
            Activity activity,
            int quality,
            HashMap<String, Object> options,
            String cropType,
            TiltArea area,
            ActionEvent[] preActions,
            String uploadUrl,
            int delayBetweenPictures,
            ActionEvent[] finalActions) {

        frameCallback = new FrameDataListener() {
            @Override
            public void onFrameData(byte[] outFrameBytes, CameraConfig frame) {
                handleCameraFrame(outFrameBytes, frame);
            }
        };

        this.activity = activity;
        this.options = options;
        // The activity is cast here to DraftMarker and elsewhere to CameraHost, so it must
        // implement both.
        this.draftActivity = (DraftMarker) activity;
        this.cropType = cropType;
        this.area = area;
        this.preActions = preActions;
        this.uploadUrl = uploadUrl;

        scheduler = new Orchestrator();
        final int MAX_CONSUMERS = 1;
        scheduler.maxConsumers = MAX_CONSUMERS;
        for (int iCount = 0; iCount < MAX_CONSUMERS; iCount++) {
            scheduler.ensureConsumerRunning();
        }

        versionName = SdkPreferences.getInstance(this.activity.getApplicationContext()).getVersion();
        timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Both option values must be Integers, because casting Object to int unboxes: a missing
        // key throws NullPointerException and another type throws ClassCastException.
        picturesPerSeries = (int) options.get("numOfPictures");
        maxSeries = (int) options.get("maxSeries");
        if (!SdkPreferences.getInstance(this.activity.getApplicationContext()).isLabCampaign()) {
            targetCount = picturesPerSeries * maxSeries;
        } else {
            targetCount = picturesPerSeries;
        }
        this.quality = quality;

        active = true;
        this.delayBetweenPictures = delayBetweenPictures;
        this.finalActions = finalActions;

        MixpanelTracker.getInstance(this.activity.getApplicationContext()).trackEvent(
                "act mobile tilt start taking pictures", "tilt",
                EventType.SYSTEM, Severity.SERENITY);
    }

    @Override
    public FrameDataListener getFrameListener() {
        return frameCallback;
    }

    /**
     * There is nothing to reset and no runnable, because the capture is driven only by frame
     * callbacks.
     */
    @Override
    public void reset() {}

    @Override
    public Runnable getRunnable() {
        return null;
    }

    protected void handleCameraFrame(byte[] outFrameBytes, CameraConfig frame) {
        LogDispatcher.info("b", "handleCameraFrame tiltNum " + capturedCount + " countDown " + targetCount);

        CameraFragment listener = (CameraFragment) ((CameraHost) activity).getCameraListener();
        // The camera frame is released on every call, including the calls after the target is
        // reached.
        listener.cameraOutput.releaseFrame();

        // Once the target is reached, no FrameTask is created. Instead the camera output is marked
        // ready, its frameController is cleared and the finish event is tracked, on each such
        // call.
        if (capturedCount >= targetCount) {
            LogDispatcher.info("b", "onStopListener " + capturedCount);
            ((CameraFragment) ((CameraHost) activity).getCameraListener()).cameraOutput.ready = true;
            ((CameraFragment) ((CameraHost) activity).getCameraListener()).cameraOutput.frameController = null;
            MixpanelTracker.getInstance(activity.getApplicationContext()).trackEvent(
                    "system mobile tilt finish taking pictures", "tilt",
                    EventType.SYSTEM, Severity.SERENITY);
        } else {
            // FrameTask starts on the UI thread, and from there it applies the picture delay
            // before creating the operation.
            activity.runOnUiThread(new FrameTask(this, frame, outFrameBytes));
        }
    }
}
