/*
 * Runs when a sound finishes playing. It releases the player without reset, stops visualizing if a
 * visualizer listener is set, reports success to the callback, then marks SoundManager changed and
 * notifies its observers.
 */
package com.melriro.core.sound;

import android.media.MediaPlayer;

import com.melriro.core.ui.utils.AudioVisualizer;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerPreparer playerPreparer;

    public CompletionListener(PlayerPreparer playerPreparer) {
        this.playerPreparer = playerPreparer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playerPreparer.soundManager.release(false);
        if (playerPreparer.soundManager.listener != null) {
            AudioVisualizer.getInstance().stopVisualizing();
        }
        if (null != playerPreparer.callback) {
            playerPreparer.callback.onFinished(false);
        }

        // This must come before notifyObservers, because Observable.notifyObservers does nothing
        // unless the changed flag is set.
        playerPreparer.soundManager.markChanged();
        // this moves to next ui
        playerPreparer.soundManager.notifyObservers();

    }
}
