/*
 * Polls the server until it reports the stage the client expects, and shows an out-of-sync alert
 * when it does not. A caller sets expectedStage and calls checkStage, which posts a StageCheckTask
 * on a Handler after 3 seconds. The task sends a stage request through the Volley queue, and its
 * listener stores the reply. On a mismatch the listener calls checkStage again; on a match it
 * clears retryCount, which ends the loop. All state lives in the public fields of the single
 * shared instance, and reset stops the loop by clearing expectedStage and cancelling the request.
 */
package com.melriro.core.specific;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Response;
import com.melriro.core.ResourceIds;
import com.melriro.core.ValueText;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.pages.entities.AlertEntity;
import com.melriro.core.pages.entities.ButtonActionData;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.SdkActivityTracker;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.OutOfSyncException;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.server.requests.CopyGlassStageRequest;
import com.melriro.core.server.requests.FlowErrorListener;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.server.responses.StageResponse;
import com.melriro.core.ui.ActivityNavigator;
import com.melriro.core.ui.AlertPages;
import com.melriro.core.ui.CloseUserErrorPageListener;
import com.melriro.core.ui.activities.BaseActivity;
import com.melriro.core.assets.StringAssets;

import java.util.ArrayList;

public class StageWatcher {


    /**
     * Creates the shared watcher on first call. Every piece of polling state lives on this one
     * object.
     */
    public static StageWatcher getInstance() {
        if (instance == null) {
            instance = new StageWatcher();
        }
        return instance;
    }

    /**
     * One poll step. It keeps the watcher and the context so that the response listener can reach
     * both when the reply arrives.
     */
    public class StageCheckTask implements Runnable {

        private final StageWatcher watcher;
        private final Context context;

        public StageCheckTask(StageWatcher watcher, Context context) {
            this.watcher = watcher;
            this.context = context;
        }

        @Override
        public void run() {

            RequestLogger requestLogger = RequestLogger.getInstance();

            StageResponseListener callback = new StageResponseListener(this);

            long currentTimeMillis = System.currentTimeMillis();
            // Host and user id are read from ConfigReader on every run, so a config change applies
            // from the next poll on. The FlowErrorListener receives the send time taken just
            // above.
            CopyGlassStageRequest request = new CopyGlassStageRequest(
                    context,
                    ConfigReader.getInstance(context).getHost(),
                    ConfigReader.getInstance(context).getUserId(),
                    new FlowErrorListener(requestLogger, context, currentTimeMillis, 1),
                    callback
            );
            RequestQueueProvider.getRequestQueue(context).add(request);
            requestLogger.logRequest(request);
            // Stored so reset can cancel it. Each run overwrites it, so only the latest poll's
            // request can be cancelled.
            watcher.stageRequest = request;


        }

        public class StageResponseListener implements Response.Listener {

            private final StageCheckTask stageCheckTask;

            public StageResponseListener(StageCheckTask stageCheckTask) {
                this.stageCheckTask = stageCheckTask;
            }

            @Override
            public void onResponse(Object o) {
                StageResponse response = (StageResponse) o;
                stageCheckTask.watcher.lastResponse = response;
                // A null reply counts as a mismatch. On a mismatch the count goes up before
                // checkStage runs, so checkStage sees the new value: five mismatched replies in a
                // row raise it from 0 to 5, and the fifth one reaches the alert branch. A match
                // resets the count and schedules nothing more.
                if (response == null || !response.stage.equals(stageCheckTask.watcher.expectedStage)) {
                    stageCheckTask.watcher.retryCount++;
                    stageCheckTask.watcher.checkStage(stageCheckTask.context);
                } else {
                    stageCheckTask.watcher.retryCount = DefaultValues.DEFAULT_VALUE;
                }
            }
        }
    }

    public static StageWatcher instance;


    public StageResponse lastResponse;

    /**
     * Number of mismatched replies in the current run of polls. checkStage schedules another poll
     * only while this is below 5.
     */
    public int retryCount = DefaultValues.DEFAULT_VALUE;

    public CopyGlassStageRequest stageRequest;

    /**
     * Compared with the reply's stage using equals, so case matters there. The alert branch
     * compares it with "results" ignoring case.
     */
    public String expectedStage;

    /**
     * Set true by every checkStage call, including those that return early, and cleared only by
     * reset.
     */
    public boolean checkPending = false;

    /**
     * Forgets the expected stage and the last reply, so a poll that is still scheduled stops at
     * checkStage, and cancels the stage request in flight.
     */
    public void reset() {
        if (stageRequest != null) {
            stageRequest.cancel();
            stageRequest = null;
        }
        expectedStage = null;
        lastResponse = null;
        retryCount = DefaultValues.DEFAULT_VALUE;
        checkPending = false;
    }

    public void checkStage(Context context) {
        checkPending = true;
        if (expectedStage == null) {
            return;
        }

        // With the static debug flag on, for example after CampaignManager switches to the "lab"
        // campaign, no poll is scheduled and no alert is shown.
        if (SdkPreferences.forceDebug) {
            return;
        }

        if (retryCount < 5) {
            // new Handler() binds to the calling thread's Looper, so checkStage must run on a
            // thread that has one, and the task later runs on that thread. Five polls at 3000 ms
            // each add about 15 seconds of delay before the alert.
            Handler handler = new Handler();
            StageCheckTask task = new StageCheckTask(this, context);
            handler.postDelayed(task, 3000);
        } else {
            BaseActivity currentActivity = SdkActivityTracker.instance.getCurrentActivity();
            // The alert needs a current activity and is skipped when the expected stage is
            // "results" in any case. Either way nothing further is scheduled and retryCount is
            // left as is, so later calls land here again until reset.
            if (currentActivity != null && !expectedStage.equalsIgnoreCase("results")) {
                String receivedStage = lastResponse != null ? lastResponse.stage : null;
                LogDispatcher.error(
                        "StageWatcher",
                        "Out of sync error: expected stage: " + expectedStage + ", received stage: " + receivedStage,
                        new OutOfSyncException(expectedStage)
                );

                /*
                SHOW USER FACING ERROR
                 */

                AlertPages alertPages = AlertPages.getInstance();
                ArrayList<ValueText> values = new ArrayList<>();
                values.add(new ValueText("out_of_sync"));
                PageActionsHolder actionsHolder = PageActionsHolder.getInstance();
                CloseUserErrorPageListener closeListener = new CloseUserErrorPageListener(alertPages);
                // This key must equal the action key in the ButtonActionData below, because that
                // is how the alert's button finds this listener.
                actionsHolder.actions.put("ouy_of_sync_button_action_key",
                        new PageActionsHolder.ActionEntry(closeListener, false));
                ActivityNavigator.getInstance().showAlert(
                        currentActivity,
                        new AlertEntity(
                                StringAssets.getInstance(currentActivity).getString("alertPage_outOfSync_title"),
                                StringAssets.getInstance(currentActivity).getString("alertPage_outOfSync_body"),
                                ResourceIds.out_of_sync,
                                values,
                                new TrackedEvent("out of sync", EventType.PV, "out of sync", Severity.CRITICAL),
                                new ButtonActionData(
                                        StringAssets.getInstance(currentActivity).getString("alertPage_outOfSync_button"),
                                        "ouy_of_sync_button_action_key",
                                        null)),
                        true);


            }
        }
    }
}
