/*
 * Shows the failed-upload alert once TiltProgress completes. It resets the orchestrator, registers
 * a reset-to-verify action under a fixed id, picks an analytics event by error type and builds an
 * alert whose button points at that id. The series number goes into the event's properties.
 */
package com.melriro.core.tilt.upload;

import android.app.Activity;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.melriro.core.Orchestrator;
import com.melriro.core.ResourceIds;
import com.melriro.core.ValueText;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.ResetToVerifyAction;
import com.melriro.core.assets.StringAssets;
import com.melriro.core.pages.entities.AlertEntity;
import com.melriro.core.pages.entities.ButtonActionData;
import com.melriro.core.sdk.ActionsRunner;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;
import com.melriro.core.ui.ActivityNavigator;

import java.util.ArrayList;
import java.util.HashMap;

public class TiltErrorAlertTask implements Runnable {
    public final TiltUploadSession session;
    public final VolleyError error;
    public final int seriesNumber;

    public TiltErrorAlertTask(TiltUploadSession session, VolleyError error, int seriesNumber) {
        this.session = session;
        this.error = error;
        this.seriesNumber = seriesNumber;
    }

    @Override
    public void run() {
        Orchestrator.getInstance().reset();

        // The activity is read from the session when the task runs, not when it was queued.
        Activity activity = session.activity;

        // The button stores only this id, so the runner must sit in PageActionsHolder under it;
        // put replaces any entry left by an earlier failed upload.
        String actionId = "tilt_error_action_key";
        PageActionsHolder actionsHolder = PageActionsHolder.getInstance();
        ActionEvent[] actions = {new ResetToVerifyAction()};
        ActionsRunner resetAction = new ActionsRunner(actionsHolder, actions);
        actionsHolder.actions.put(actionId, new PageActionsHolder.ActionEntry(resetAction, true));

        ArrayList<ValueText> sounds = new ArrayList<>();
        sounds.add(new ValueText("oops.mp3"));

        HashMap<String, String> properties = new HashMap<>();
        // The series number is sent as text; for example, series 2 becomes "2".
        properties.put("tilt_series", String.valueOf(seriesNumber));

        // A NoConnectionError gets the network-error event name and any other VolleyError gets the
        // response-failure name. Both carry the error message and CRITICAL severity.
        TrackedEvent pageViewEvent = error instanceof NoConnectionError
                ? new TrackedEvent("system mobile tilt network error response", EventType.SYSTEM,
                error.getMessage(), Severity.CRITICAL, properties)
                : new TrackedEvent("system mobile tilt response failure", EventType.SYSTEM,
                error.getMessage(), Severity.CRITICAL, properties);

        // No click event is tracked for this button.
        ButtonActionData buttonActionData = new ButtonActionData(
                StringAssets.getInstance(activity).getString("alertPage_tiltRequestFailure_button"),
                actionId,
                null);

        AlertEntity alertData = new AlertEntity(
                StringAssets.getInstance(activity).getString("alertPage_tiltRequestFailure_title"),
                StringAssets.getInstance(activity).getString("alertPage_tiltRequestFailure_body"),
                ResourceIds.oops,
                sounds,
                pageViewEvent,
                buttonActionData);

        ActivityNavigator.getInstance().showAlert(activity, alertData, true);
    }
}
