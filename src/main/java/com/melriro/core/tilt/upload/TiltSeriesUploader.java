/*
 * upload queues a TiltImagesRequest for the current seriesIndex, with the user id taken from
 * ConfigReader. UploadResponseListener then either advances the index and calls upload again when
 * the server returns SendNextSeriesMultitiltAction, or hands the actions to TiltProgress to run on
 * completion. The public fields are read at each upload call, so they must be set before the first
 * one.
 */
package com.melriro.core.tilt.upload;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.SendNextSeriesMultitiltAction;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.server.requests.ActionsResponseListener;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.server.requests.TiltImagesRequest;
import com.melriro.core.tilt.TiltProgress;

import java.util.ArrayList;

/**
 * Handles uploading the image frames built during tilt, one series after another
 */
@Deprecated
public class TiltSeriesUploader {

    public ArrayList<FrameMetadata> frames;
    public Context context;
    /**
     * This is the index of the series the next upload sends; the response listener raises it by
     * one before each follow-up upload.
     */
    public int seriesIndex;
    public String uploadUrl;
    public int framesPerSeries;
    public Activity activity;


    public final void upload() {
        RequestLogger requestLogger = RequestLogger.getInstance();
        // The success path goes through ActionsResponseListener with the request logger before it
        // reaches UploadResponseListener.
        TiltImagesRequest request =
                new TiltImagesRequest(context, frames, seriesIndex,
                        ConfigReader.getInstance(context).getUserId(),
                        uploadUrl, new ActionsResponseListener(requestLogger, new UploadResponseListener(this)),
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Upload errors are ignored
                            }
                        }, framesPerSeries);

        RequestQueueProvider.getRequestQueue(context).add(request);

        requestLogger.logRequest(request);
    }

    public static class UploadResponseListener implements Response.Listener<ActionEvent[]> {
        public final TiltSeriesUploader uploader;

        public UploadResponseListener(TiltSeriesUploader uploader) {
            this.uploader = uploader;
        }


        @Override
        public void onResponse(ActionEvent[] response) {
            // In a lab campaign the response is dropped: no further series is sent and no
            // completion task is queued.
            if (SdkPreferences.getInstance(uploader.context).isLabCampaign()) {
                return;
            }
            for (ActionEvent actionEvent : response) {
                // For example, with seriesIndex 0 and a SendNextSeriesMultitiltAction in the
                // response, the index becomes 1 and series 1 is queued. A later response without
                // that action ends the chain.
                if (actionEvent instanceof SendNextSeriesMultitiltAction) {
                    uploader.seriesIndex++;
                    uploader.upload();
                    if (actionEvent.mixpanelEvent != null) {
                        MixpanelTracker.getInstance(uploader.context).trackEvent(actionEvent.mixpanelEvent);
                    }
                    return;
                }
            }
            TiltProgress.getInstance().onComplete(new ActionDispatchTask(this, response));
        }
    }
}
