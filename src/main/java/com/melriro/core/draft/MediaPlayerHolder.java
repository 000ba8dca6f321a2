/*
 * Mutable slot for one MediaPlayer, which TutorialVideoFragment creates, releases and clears.
 */
package com.melriro.core.draft;

import android.media.MediaPlayer;

public class MediaPlayerHolder {
    public MediaPlayer player;
}
