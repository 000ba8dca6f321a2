/*
 * Stores the compressed series 2 video on the shared session, logs that preparation finished and
 * starts the upload labelled series 2.
 */
package com.melriro.core.tilt.upload;

import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.tilt.compress.CompressionListener;

import java.io.File;

public class SeriesTwoCompressListener implements CompressionListener {

    public final TiltUploadSession session;

    public SeriesTwoCompressListener(TiltUploadSession session) {
        this.session = session;
    }

    @Override
    public void onCompressed(File videoFile) {
        // startUpload reads session.videoFile, so it is set first; the request's own index still
        // comes from session.fileNumber.
        session.videoFile = videoFile;
        MixpanelTracker.getInstance(session.context).trackEvent("system mobile tilt series 2 finish preparing video", "tilt", EventType.SYSTEM, Severity.SERENITY);
        TiltUploadSession.startUpload(session, 2);
    }

}
