/*
 * Listens for the end of media playback and only writes a verbose log entry. It causes no other
 * change.
 */
package com.melriro.core.ui.activities;

import android.media.MediaPlayer;

import com.melriro.core.sdk.logs.LogDispatcher;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public VideoCompletionListener(TutorialVideoActivity activity) {
    }

    @Override
    public void onCompletion(MediaPlayer videoView) {
        LogDispatcher.verbose("TutorialVideoActivity", "playVideoView videoView onCompletion");
    }
}
