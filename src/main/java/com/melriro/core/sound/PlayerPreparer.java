/*
 * Runnable that builds a fresh MediaPlayer on the thread SoundManager.play starts, stores it in
 * the shared SoundManager fields and prepares it asynchronously. It wires the completion, error
 * and prepared listeners, and each of them reads back this object's manager, uri and callbacks.
 * Playback itself starts in PreparedListener once preparation ends. If setup throws, it does the
 * same cleanup as an error: it stops the visualizer, releases with reset and reports an error to
 * the callback.
 */
package com.melriro.core.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.ui.utils.AudioVisualizer;

import java.io.IOException;

public class PlayerPreparer implements Runnable {
    public final SoundManager soundManager;
    public final Context context;
    public final SoundManager.PlaybackCallback callback;
    public final Uri uri;
    public final AudioVisualizer.VisualizerCallback visualizerCallback;

    public PlayerPreparer(SoundManager soundManager, Context context, SoundManager.PlaybackCallback callback, Uri uri, AudioVisualizer.VisualizerCallback visualizerCallback) {
        this.soundManager = soundManager;
        this.context = context;
        this.callback = callback;
        this.uri = uri;
        this.visualizerCallback = visualizerCallback;
    }

    @Override
    public void run() {
        try {
            // released is cleared before the new player is stored, so release() and isPlaying()
            // act on this player.
            soundManager.released = false;
            soundManager.mediaPlayer = new MediaPlayer();
            // The audio session id is generated once per manager and reused for every player after
            // that.
            soundManager.mediaPlayer.setAudioSessionId(soundManager.getAudioSessionId(context));
            soundManager.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            soundManager.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            soundManager.mediaPlayer.setOnErrorListener(new ErrorListener(this));
            soundManager.mediaPlayer.setOnPreparedListener(new PreparedListener(this));

            LogDispatcher.debug("SoundManager",
                    "start preparing sound " + soundManager.currentPath);
            soundManager.mediaPlayer.setDataSource(context, uri);
            // prepareAsync returns at once, and errors during preparation arrive through
            // ErrorListener rather than through the catch below.
            soundManager.mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            // Catches failures from player configuration and setDataSource; uri.getPath() names
            // the file in the log.
            LogDispatcher.error("SoundManager",
                    "start sound error for sound [" + uri.getPath() + "]", e);
            if (soundManager.listener != null) {
                AudioVisualizer.getInstance().stopVisualizing();
            }
            soundManager.release(true);
            if (null != callback) {
                callback.onFinished(true);
            }
        }
    }

}
