/*
 * Logs the action and asks the shared StageWatcher to check the current stage at once, using the
 * application context rather than the activity.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.StartSyncWatcherAction;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.specific.StageWatcher;

public class StartSyncWatcherHandler implements com.melriro.core.actions.ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent action) {
        final StartSyncWatcherAction castedAction = (StartSyncWatcherAction) action;

        LogDispatcher.info(StartSyncWatcherHandler.class.getName(),castedAction.toString());

        // Unlike executeNextPage, this check does not depend on checkPending and leaves retryCount
        // and expectedStage unchanged.
        StageWatcher sw = StageWatcher.getInstance();
        sw.checkStage(activity.getApplicationContext());
    }
}
