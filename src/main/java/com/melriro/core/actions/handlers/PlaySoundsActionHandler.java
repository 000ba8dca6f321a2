/*
 * Plays the action's sounds one after another: each sound's completion callback starts the next
 * index, and the chain stops once the index passes the end of the list.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.ValueText;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.PlaySoundsAction;
import com.melriro.core.sound.SoundManager;
import com.melriro.core.sound.SoundPlayer;
import com.melriro.core.ui.utils.AudioVisualizer;

import java.util.ArrayList;

public class PlaySoundsActionHandler implements ActionExecutor {

    /**
     * Carries the activity that plays the sounds to the visualizer, which sends it the progress.
     */
    public static class ActivityCallback implements AudioVisualizer.VisualizerCallback {
        public final Activity activity;

        public ActivityCallback(Activity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void handle(final Activity activity, ActionEvent actionEvent) {
        PlaySoundsAction action = (PlaySoundsAction) actionEvent;
        // The chain starts at index 0; a null or empty list plays nothing.
        playSound(activity, action.sounds, 0);
    }

    public final void playSound(final Activity activity, final ArrayList<ValueText> sounds, final int index) {
        // This guard ends the recursion: for three sounds, indices 0, 1 and 2 play and index 3
        // falls through.
        if(sounds != null && sounds.size() > 0 && index < sounds.size()) {
            String map = sounds.get(index).getValue();
            SoundPlayer.getInstance().playSound(activity.getApplicationContext(), map, new SoundManager.PlaybackCallback() {
                @Override
                public void onFinished(boolean singleExecution) {
                    // The next sound starts only from onFinished, so this handler never overlaps
                    // its sounds, and a sound that never finishes stops the chain.
                    playSound(activity, sounds, index + 1);
                }
            }, new ActivityCallback(activity));
        }
    }
}
