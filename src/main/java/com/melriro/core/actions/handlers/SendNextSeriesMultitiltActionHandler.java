/*
 * Starts the second tilt series. A fixed system event is tracked, the upload session's file number
 * is advanced, and the session's per-flavor API, cast to VideoCompressor, compresses that series
 * with a SeriesTwoCompressListener bound to the same session. The action's own analytics event, if
 * any, is tracked after compression is requested.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.SendNextSeriesMultitiltAction;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.tilt.compress.VideoCompressor;
import com.melriro.core.tilt.upload.SeriesTwoCompressListener;
import com.melriro.core.tilt.upload.TiltUploadSession;

public class SendNextSeriesMultitiltActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        SendNextSeriesMultitiltAction action = (SendNextSeriesMultitiltAction) event;
        TiltUploadSession tiltUploadSession = TiltUploadSession.getInstance();
        MixpanelTracker.getInstance(tiltUploadSession.context).trackEvent("system mobile tilt series 2 start preparing video", "tilt", EventType.SYSTEM, Severity.SERENITY);
        // The file number goes up before compressing, so the compressor receives the new number.
        tiltUploadSession.fileNumber++;
        ((VideoCompressor) tiltUploadSession.perFlavorApi).compressSeries(tiltUploadSession.context, tiltUploadSession.fileNumber, tiltUploadSession.picturesPerSeries, new SeriesTwoCompressListener(tiltUploadSession));

        if (action.mixpanelEvent!=null) {
            MixpanelTracker.getInstance(tiltUploadSession.context).trackEvent(action.mixpanelEvent);
        }

    }
}
