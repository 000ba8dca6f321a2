/*
 * Handles a successful video-series response by logging the finish with its series number. It then
 * runs the returned actions at once or, if any of them moves to the next page, hands them all to
 * TiltProgress to run on completion.
 */
package com.melriro.core.tilt.upload;

import com.android.volley.Response;
import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.GoToNextPageAction;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.tilt.TiltProgress;

public class SeriesUploadResponseListener implements Response.Listener<ActionEvent[]> {
    public final TiltUploadSession session;
    public final int seriesNumber;


    public SeriesUploadResponseListener(TiltUploadSession session, int seriesNumber) {
        this.session = session;
        this.seriesNumber = seriesNumber;
    }

    @Override
    public void onResponse(ActionEvent[] response) {
        MixpanelTracker.getInstance(session.context).trackEvent("system mobile tilt series " + seriesNumber + " finish upload", "tilt", EventType.SYSTEM, Severity.SERENITY);
        // One GoToNextPageAction anywhere defers the whole array; for example, [A, GoToNextPage]
        // runs both later. An empty array falls through to executeActions with nothing in it.
        for (ActionEvent actionEvent : response) {
            if (actionEvent instanceof GoToNextPageAction) {
                TiltProgress.getInstance().onComplete(new SeriesActionDispatchTask(this, response));
                return;
            }
        }
        ActionExecutor.instance.executeActions(session.activity, response);
    }
}
