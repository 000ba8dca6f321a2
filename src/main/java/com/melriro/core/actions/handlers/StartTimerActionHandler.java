/*
 * Schedules the action's timeout actions after a delay and records the default action's event id
 * at start, so the runnable can tell whether the state moved on. The handler is also passed to the
 * activity through onStartTimer.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.os.Handler;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.StartTimerAction;
import com.melriro.core.specific.PageEventListener;

public class StartTimerActionHandler implements ActionExecutor {

    public Handler timerHandler;
    public Runnable timerTask;
    public String state;

    @Override
    public void handle(Activity activity, ActionEvent actionEvent) {
        StartTimerAction action = (StartTimerAction) actionEvent;
        timerHandler = new Handler();
        state = com.melriro.core.ActionExecutor.instance.defaultAction.eventId;
        timerTask = new StartTimerRunnable(this, activity, action);
        timerHandler.postDelayed(timerTask, action.timeInSec);
        ((PageEventListener)activity).onStartTimer(this);
    }

    public void cancel() {
        // cancel does nothing before handle has run, and removing a task that has already run has
        // no effect.
        if (timerHandler != null && timerTask != null) {
            timerHandler.removeCallbacks(timerTask);
        }
    }
}
