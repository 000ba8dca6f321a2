package com.melriro.core.sound;

import android.media.MediaPlayer;

import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.ui.utils.AudioVisualizer;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayerPreparer playerPreparer;

    public PreparedListener(PlayerPreparer playerPreparer) {
        this.playerPreparer = playerPreparer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // This lock is on this listener only and does not guard SoundManager state against other
        // threads.
        synchronized (this) {
            try {
                LogDispatcher.debug("SoundManager", "onPrepared playing sound " + playerPreparer.uri.getPath());
                // Uses the player that finished preparing, not the one currently held by SoundManager.
                mp.start();

                if (playerPreparer.visualizerCallback != null) {
                    AudioVisualizer.getInstance().startVisualizing(mp, playerPreparer.visualizerCallback);
                }
                int duration = mp.getDuration();
            } catch (IllegalStateException e) {
                LogDispatcher.error("SoundManager", "start sound onPrepared IllegalStateException", e);
                // As on a prepare error: the player is released and the callback gets the error,
                // so the sound queue moves on.
                mp.release();
                if (null != playerPreparer.callback) {
                    playerPreparer.callback.onFinished(true);
                }
            }
        }
    }
}
