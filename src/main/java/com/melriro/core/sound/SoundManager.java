/*
 * Singleton that owns the one MediaPlayer slot shared by all playback. play resolves a sound name
 * to an .mp3 in the downloaded audio directory and hands it to a PlayerPreparer on a new thread,
 * which fills mediaPlayer and clears released. The released flag keeps release and isPlaying, and
 * through isPlaying also pause, from touching a player that was already released. It extends
 * Observable so completion listeners can mark it changed and notify observers. It also caches the
 * AudioManager and a single audio session id.
 */
package com.melriro.core.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.melriro.core.assets.AssetDownloader;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.ui.utils.AudioVisualizer;

import java.io.File;
import java.util.Observable;

public class SoundManager extends Observable {

    public static SoundManager instance;

    public interface PlaybackCallback {
        void onFinished(boolean error);
    }


    /**
     * Holds only the most recently created player; a new play call overwrites it from the preparer
     * thread.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set on each play call; while it is non-null, the completion, error and pause paths stop the
     * AudioVisualizer.
     */
    public AudioVisualizer.VisualizerCallback listener;
    public String currentPath;
    /**
     * -1 means no session has been generated yet; getAudioSessionId replaces it on first use.
     */
    public int audioSessionId = -1;

    /**
     * True once the current player has been released. release and isPlaying skip the player while
     * it is set, and PlayerPreparer clears it for the next player.
     */
    public boolean released;

    public AudioManager audioManager;

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }

        return instance;
    }

    /**
     * Stops the player if it is playing, releases it, then marks it released. Each call is
     * wrapped, so a failure is logged and the next step still runs. A second call on the same
     * player does nothing, because released is already true. resetMediaPlayer adds a reset call
     * after the release; errors from it are only logged.
     */
    public void release(boolean resetMediaPlayer) {
        LogDispatcher.debug("SoundManager", "release resetMediaPlayer=" + resetMediaPlayer);
        if (mediaPlayer != null && !released) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (Exception e) {
                LogDispatcher.warnWithThrowable("SoundManager",
                        "release mediaPlayer.isPlaying error", e);
            }
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                LogDispatcher.warnWithThrowable("SoundManager",
                        "release mediaPlayer.release error", e);
            }

            released = true;
            if (resetMediaPlayer) {
                try {
                    mediaPlayer.reset();
                } catch (Exception e) {
                    LogDispatcher.warnWithThrowable("SoundManager",
                            "release mediaPlayer.reset error", e);
                }
            }
        }
    }

    // Exposes the protected Observable.setChanged to the playback listeners
    public void markChanged() {
        setChanged();
    }

    /**
     * Returns false when there is no player, when it was released, or when the player throws
     * IllegalStateException.
     */
    public boolean isPlaying() {
        if (mediaPlayer != null && !released) {
            try {
                return mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                LogDispatcher.warnWithThrowable("SoundManager",
                        "isPlaying mMediaPlayer.isPlaying error", e);
            }
        }
        return false;
    }

    /**
     * Acts only while a sound is playing. It stops the visualizer if one is set, marks the player
     * released and releases it, so playback ends rather than being held. No observer notification
     * or playback callback follows.
     */
    public void pause() {
        LogDispatcher.debug("SoundManager", "pause");
        if (null != mediaPlayer) {
            if (isPlaying()) {
                if (listener != null) {
                    AudioVisualizer.getInstance().stopVisualizing();
                }

                // released is set before release() so that a later release() or isPlaying() call
                // skips this player.
                released = true;
                mediaPlayer.release();

                LogDispatcher.info("SoundManager", "Observers " + this.countObservers());
            }
        }
    }


    public void adjustVolume(Context context) {
        // The preference is a percentage with a default of 70. With 70 and a stream maximum of 20,
        // volume is 0.7 and the index set is round(14.0) = 14.
        float volume = SdkPreferences.getInstance(context).preferences.getInt("KEY.VOLUME", 70) / 100.0F;

        int maxVolume = getAudioManager(context).getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        int newVolume = Math.round(volume * maxVolume);

        // Flags 0 means the change shows no volume UI and plays no feedback sound.
        getAudioManager(context).setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
    }

    /**
     * Returns at once; preparation and playback happen on a new thread and in later listener
     * callbacks. A null filename or context is logged and the method returns without calling the
     * callback.
     */
    public void play(Context appContext, final String filename, PlaybackCallback callback,
                     AudioVisualizer.VisualizerCallback listener) {
        if (filename == null || appContext == null) {
            LogDispatcher.warnWithThrowable("SoundManager",
                    "start sound received null parameters, aborting", null);
            return;
        }
        // Stored on the manager, so the completion, error and pause paths see the listener from
        // the latest play call.
        this.listener = listener;
        File dir = AssetDownloader.getInstance(appContext).getAssetDirectory("audio/mpeg");
        // .mp3 is appended to the name, so filename intro resolves to intro.mp3 inside the audio
        // asset directory.
        Uri uri = Uri.parse(new File(dir, filename).getAbsolutePath() + ".mp3");
        currentPath = uri.getPath();
        LogDispatcher.debug("SoundManager", "start sound " + currentPath);
        // A missing file is only logged at debug level; preparation is still attempted.
        if (!new File(currentPath).exists()) {
            LogDispatcher.debug("SoundManager",
                    "sound not exits " + currentPath);
        }

        PlayerPreparer playerPreparer = new PlayerPreparer(this, appContext, callback, uri, listener);

        Thread thread = new Thread(playerPreparer);
        // Only an OutOfMemoryError from starting the thread is caught. In that case nothing plays
        // and the callback is not called.
        try {
            thread.start();
        } catch (OutOfMemoryError e) {
            LogDispatcher.error("SoundManager", "start OutOfMemoryError", e);
        }
    }

    public int getAudioSessionId(Context context) {
        if (audioSessionId == -1) {
            audioSessionId = getAudioManager(context).generateAudioSessionId();
        }

        return audioSessionId;
    }

    /**
     * Caches the system AudioManager taken from the first context passed in.
     */
    public final AudioManager getAudioManager(Context context) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }
}
