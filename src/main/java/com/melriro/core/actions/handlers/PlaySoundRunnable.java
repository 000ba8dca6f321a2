/*
 * Plays a page-transition sound when run. GoToNextPageHandler posts it to the UI thread only when
 * the action has a sound and the flow is not EYES.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.ValueText;
import com.melriro.core.sound.SoundPlayer;

public class PlaySoundRunnable implements Runnable {
    public final ValueText sound;
    public final Activity activity;

    public PlaySoundRunnable(GoToNextPageHandler goToNextPageHandler, Activity activity, ValueText sound) {
        this.activity = activity;
        this.sound = sound;
    }

    @Override
    public void run() {
        // The sound must be non-null, since getValue is called here without a check.
        SoundPlayer sp = SoundPlayer.getInstance();
        sp.playSound(activity.getApplicationContext(),sound.getValue(),null,null);
    }
}
