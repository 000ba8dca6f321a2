/*
 * Tells the server that a tutorial was finished. When the action carries a tutorial id, it builds
 * a TutorialDoneRequest with that id, the configured user id and host, and response and error
 * listeners sharing the RequestLogger, then adds it to the shared Volley queue and logs it.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.content.Context;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.TutorialIsDoneAction;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.server.requests.TutorialErrorListener;
import com.melriro.core.server.requests.ResponseListener;
import com.melriro.core.server.requests.TutorialDoneRequest;

public class TutorialIsDoneActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        TutorialIsDoneAction action = (TutorialIsDoneAction) event;
        // A null tutorial id sends nothing and logs nothing.
        if (action.getTutorialId() != null) {
            RequestLogger requestLogger = RequestLogger.getInstance();
            Context applicationContext = activity.getApplicationContext();
            String tutorialId = action.getTutorialId();
            // The value passed in the API key position comes from ConfigReader's getUserId.
            String apiKey = ConfigReader.getInstance(activity.getApplicationContext()).getUserId();
            SdkPreferences.getInstance(activity.getApplicationContext()).preferences
                    .getString("key.copyglass.socket", null);
            String host = ConfigReader.getInstance(activity.getApplicationContext()).getHost();
            ResponseListener listener = new ResponseListener(requestLogger);
            TutorialErrorListener errorListener = new TutorialErrorListener(requestLogger);
            TutorialDoneRequest request = new TutorialDoneRequest(applicationContext, tutorialId,
                    apiKey, host, errorListener, listener);
            // Queued first, then logged with the same RequestLogger the two listeners received.
            RequestQueueProvider.getRequestQueue(activity.getApplicationContext()).add(request);
            requestLogger.logRequest(request);
        }
    }
}
