/*
 * Lazily created singleton whose trigger forwards a tap to the sound effect player's click.
 */
package com.melriro.core;

import com.melriro.core.sound.SoundEffectPlayer;

/**
 * Feedback for a tap on a tutorial control: the system click effect, played through the sound
 * effect player (nothing is heard before the sound manager has its audio manager).
 */
public class ClickFeedback {

    public static ClickFeedback instance;

    public static ClickFeedback getInstance() {
        if (instance == null) {
            instance = new ClickFeedback();
        }
        return instance;
    }

    public void trigger() {
        // Stays silent instead of failing when no audio manager exists yet, because the player
        // checks for null.
        SoundEffectPlayer.getInstance().playClick();
    }
}
