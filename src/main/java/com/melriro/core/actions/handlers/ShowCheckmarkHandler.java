/*
 * Callers set sound, and checkmarkCallback where needed, on the instance before calling
 * showCheckmark, as StartPdAnalyzeRunnable does. handle takes the same path after its cast checks
 * the action type.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.ValueText;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.ShowCheckmarkAction;
import com.melriro.core.sound.SoundPlayer;
import com.melriro.core.ui.abstractionlayer.ThreadDispatcher;

/**
 * Plays the sound and shows the checkmark.
 */
public class ShowCheckmarkHandler implements com.melriro.core.actions.ActionExecutor {

    public Runnable checkmarkCallback;

    /**
     * Must be set before showCheckmark, which calls getValue on it without a null check.
     */
    public ValueText sound;

    @Override
    public void handle(Activity activity, ActionEvent actionEvent) {
        ShowCheckmarkAction action = (ShowCheckmarkAction) actionEvent;
        showCheckmark(activity);
    }

    public void showCheckmark(Activity activity) {
        SoundPlayer sp = SoundPlayer.getInstance();
        sp.playSound(activity.getApplicationContext(), sound.getValue(), null, null);
        // The activity must implement ThreadDispatcher, and by the time this cast could fail the
        // sound has already started.
        ThreadDispatcher threadDispatcher = (ThreadDispatcher) activity;
        DelegatingRunnable runnable = new DelegatingRunnable(this);
        threadDispatcher.postToMainThread(runnable);
    }
}
