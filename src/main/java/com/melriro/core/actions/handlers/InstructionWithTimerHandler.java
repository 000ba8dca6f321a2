/*
 * Starts a delayed instruction by handing an InstructionTimerRunnable to the UI thread. It then
 * gives itself to the activity through PageEventListener.onTimerInstruction.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.os.Handler;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.InstructionWithTimerAction;
import com.melriro.core.specific.PageEventListener;

public class InstructionWithTimerHandler implements ActionExecutor {

    /**
     * Both fields stay null until InstructionTimerRunnable has run on the main thread.
     */
    public Handler handler;
    public Runnable timerTask;

    @Override
    public void handle(Activity activity, ActionEvent action) {
        final InstructionWithTimerAction castedAction = (InstructionWithTimerAction) action;

        InstructionTimerRunnable timerRunnable = new InstructionTimerRunnable(this,activity,castedAction);
        // On the main thread, runOnUiThread runs the runnable at once, so the fields are set
        // before onTimerInstruction; from another thread they may still be null.
        activity.runOnUiThread(timerRunnable);

        // The activity must implement PageEventListener, or this cast throws ClassCastException.
        PageEventListener pageEventListener = (PageEventListener) activity;
        pageEventListener.onTimerInstruction(this);
    }
}
