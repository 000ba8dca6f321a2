/*
 * Runs when the timer fires. If the default action's event id is no longer the same object the
 * handler recorded, it only cancels; otherwise it resets the orchestrator, executes the timeout
 * actions and then cancels.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.ActionExecutor;
import com.melriro.core.Orchestrator;
import com.melriro.core.actions.models.StartTimerAction;

public class StartTimerRunnable implements Runnable {

    public final StartTimerActionHandler handler;
    public final Activity activity;
    public final StartTimerAction action;

    public StartTimerRunnable(StartTimerActionHandler handler, Activity activity, StartTimerAction action) {
        this.handler = handler;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        // != compares references, so an equal but distinct string instance also counts as a change
        // and skips the timeout actions.
        if (handler.state != ActionExecutor.instance.defaultAction.eventId) {
            handler.cancel();
            return;
        }
        Orchestrator.getInstance().reset();
        ActionExecutor.instance.executeActions(activity, action.onTimeOutActions);
        handler.cancel();
    }
}
