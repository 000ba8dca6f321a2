/*
 * Runs on the UI thread, where InstructionWithTimerHandler posts it, and schedules the instruction
 * to play after action.timer milliseconds. The Handler and timer task it builds are written back
 * onto that InstructionWithTimerHandler, the same object the activity receives through
 * onTimerInstruction.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.os.Handler;

import com.melriro.core.actions.models.InstructionWithTimerAction;

public class InstructionTimerRunnable implements Runnable {
    public final InstructionWithTimerHandler handler;
    public final InstructionWithTimerAction action;
    public final Activity activity;

    public InstructionTimerRunnable(InstructionWithTimerHandler instructionWithTimerHandler, Activity activity, InstructionWithTimerAction action) {
        this.handler = instructionWithTimerHandler;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        // new Handler() binds to the calling thread's looper, which is the main one here because
        // this runnable arrives through runOnUiThread.
        handler.handler = new Handler();
        handler.timerTask = new Runnable() {
            @Override
            public void run() {
                // A fresh PlayInstructionHandler with no onComplete, so only the instruction's own
                // callback, if set, becomes its completion.
                PlayInstructionHandler playInstructionHandler = new PlayInstructionHandler();
                playInstructionHandler.handle(activity, action.instructionAction);
            }
        };

        handler.handler.postDelayed(handler.timerTask, action.timer);
    }
}
