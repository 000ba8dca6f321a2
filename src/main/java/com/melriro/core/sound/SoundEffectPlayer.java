/*
 * Lazily created singleton that plays the key-click sound effect through the audio manager held by
 * the shared sound manager.
 */
package com.melriro.core.sound;

import android.media.AudioManager;

/**
 * Plays the system click effect on button presses, through the audio manager the sound manager
 * holds; nothing is played before that manager exists.
 */
public class SoundEffectPlayer {

    public static SoundEffectPlayer instance;

    public static SoundEffectPlayer getInstance() {
        if (instance == null) {
            instance = new SoundEffectPlayer();
        }
        return instance;
    }

    public void playClick() {
        AudioManager audioManager = SoundManager.getInstance().audioManager;
        // Checked on every call, so clicks start to sound as soon as the sound manager gets its
        // audio manager, with no further setup.
        if (audioManager != null) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }
}
