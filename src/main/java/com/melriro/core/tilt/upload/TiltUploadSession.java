package com.melriro.core.tilt.upload;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.perflavor.PerflavorManager;
import com.melriro.core.perflavor.api.PerflavorApi;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.server.requests.TiltVideoErrorListener;
import com.melriro.core.server.requests.TiltVideoRequest;
import com.melriro.core.server.requests.ActionsResponseListener2;
import com.melriro.core.tilt.TiltProgress;
import com.melriro.core.tilt.compress.VideoCompressor;

import java.io.File;
import java.util.ArrayList;

/**
 * A singleton storing all the tilt session data and associated methods (e.g: upload videos)
 */

public class TiltUploadSession {

    /**
     * Fields are public and filled by callers before startUpload; every series reads them from
     * this one shared instance.
     */
    public Context context;
    public ArrayList<FrameMetadata> frames;
    public Activity activity;
    public PerflavorApi perFlavorApi;
    public int fileNumber;
    public int picturesPerSeries;
    public File videoFile;
    public String uploadUrl;
    public boolean uploadFailed = false;

    public static TiltUploadSession instance;
    /**
     * Lazy and unsynchronized, so it relies on being called from a single thread.
     */
    public static TiltUploadSession getInstance() {
        if (instance == null) {
            instance = new TiltUploadSession();
        }
        return instance;
    }

    /**
     * Fills the session for the frames of a finished tilt and starts series 1: its video is
     * compressed, and SeriesOneCompressListener uploads it. startUpload sends to uploadUrl as the
     * url, with fileNumber as the video's number and picturesPerSeries as the frames in each video.
     */
    public void loadInitialSession(Activity activity, ArrayList<FrameMetadata> frames, int picturesPerSeries, String url, Context context) {
        this.activity = activity;
        this.frames = frames;
        this.picturesPerSeries = picturesPerSeries;
        this.fileNumber = 0;
        this.uploadUrl = url;
        this.context = context;
        this.uploadFailed = false;
        this.perFlavorApi = PerflavorManager.getInstance().apiImpl;
        MixpanelTracker.getInstance(context).trackEvent("system mobile tilt series 1 start preparing video", "tilt", EventType.SYSTEM, Severity.SERENITY);
        // Only a flavor that brings a video compressor can prepare the series videos.
        if (perFlavorApi instanceof VideoCompressor) {
            ((VideoCompressor) perFlavorApi).compressSeries(context, fileNumber, picturesPerSeries, new SeriesOneCompressListener(this));
        } else {
            LogDispatcher.error("TiltUploadSession", "loadInitialSession no video compressor for this flavor", null);
        }
    }

    /**
     * Series number is used only for analytics and listeners. The request's own series index comes
     * from session.fileNumber, which this method never changes.
     */
    public static void startUpload(TiltUploadSession session, int seriesNumber) {
        MixpanelTracker.getInstance(session.context).trackEvent("system mobile tilt series " + seriesNumber + " start upload", "tilt", EventType.SYSTEM, Severity.SERENITY);

        RequestLogger requestLogger = RequestLogger.getInstance();
        // The error listener gets the time when the request is built, so elapsed time is measured
        // from here.
        TiltVideoRequest videoRequest = new TiltVideoRequest(session.context, session.frames, session.uploadUrl,
                new TiltVideoErrorListener(requestLogger, new SeriesUploadErrorListener(session, seriesNumber), session.uploadUrl, System.currentTimeMillis()),
                new ActionsResponseListener2(requestLogger, new SeriesUploadResponseListener(session, seriesNumber)),
                session.videoFile, session.fileNumber, session.picturesPerSeries, ConfigReader.getInstance(session.context).getUserId());
        RequestQueueProvider.getRequestQueue(session.context).add(videoRequest);

        requestLogger.logRequest(videoRequest);
    }

    /**
     * uploadFailed is set even in a lab campaign, where no alert is shown.
     */
    public void handleUploadError(VolleyError error, int seriesNumber) {
        uploadFailed = true;
        if (SdkPreferences.getInstance(context).isLabCampaign()) {
            return;
        }
        TiltProgress.getInstance().onComplete(new TiltErrorAlertTask(this, error, seriesNumber));
    }
}
