/*
 * Routes a failed video-series request to the session along with its series number.
 * handleUploadError marks the session failed and, outside lab campaigns, defers an error alert
 * until TiltProgress completes.
 */
package com.melriro.core.tilt.upload;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SeriesUploadErrorListener implements Response.ErrorListener {
    public final TiltUploadSession session;
    public final int seriesNumber;


    public SeriesUploadErrorListener(TiltUploadSession session, int seriesNumber) {
        this.session = session;
        this.seriesNumber = seriesNumber;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        session.handleUploadError(error, seriesNumber);
    }
}
