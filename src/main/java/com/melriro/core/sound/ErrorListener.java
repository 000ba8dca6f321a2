package com.melriro.core.sound;

import android.media.MediaPlayer;

import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.ui.utils.AudioVisualizer;

/**
 * Releases with reset and reports error to the callback. It returns true, so MediaPlayer does not
 * call the completion listener afterwards.
 */
public class ErrorListener implements MediaPlayer.OnErrorListener {
    public final PlayerPreparer playerPreparer;

    public ErrorListener(PlayerPreparer playerPreparer) {
        this.playerPreparer = playerPreparer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (playerPreparer.soundManager.listener != null) {
            AudioVisualizer.getInstance().stopVisualizing();
        }
        LogDispatcher.error(
                "SoundManager",
                "onError sound [" + playerPreparer.uri.getPath() + "] what [" + what + "] extra [" + extra + "]",
                null
        );
        playerPreparer.soundManager.release(true);
        if (null != playerPreparer.callback) {
            playerPreparer.callback.onFinished(true);
        }
        return true;
    }
}
