/*
 * Posted with a delay by TakeBurstImagesActionHandler, then plays the sound stored on the first
 * nested action through SoundPlayer using the application context.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.models.InstructionAction;
import com.melriro.core.actions.models.TakeBurstImagesAction;
import com.melriro.core.sound.SoundPlayer;

/**
 * Plays the sound of the first instruction of a burst images action.
 */
public class BurstImagesSoundRunnable implements Runnable {
    public final Activity activity;
    public final TakeBurstImagesAction action;

    public BurstImagesSoundRunnable(TakeBurstImagesActionHandler handler, Activity activity, TakeBurstImagesAction action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        try {
            // The cast assumes actions[0] is an InstructionAction; an empty array, another type or
            // a null sound throws and is caught below, so no sound plays and the failure only
            // reaches the printed stack trace.
            InstructionAction instructionAction = (InstructionAction) action.actions[0];
            String localSoundPath = instructionAction.sound.getValue();
            SoundPlayer.getInstance().playSound(activity.getApplicationContext(), localSoundPath, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
