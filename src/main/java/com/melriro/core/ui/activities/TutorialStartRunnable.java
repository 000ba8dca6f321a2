/*
 * When run, asks the tutorial video activity to show its replay button.
 */
package com.melriro.core.ui.activities;

public class TutorialStartRunnable implements Runnable {

    public final TutorialVideoActivity activity;

    public TutorialStartRunnable(TutorialVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showReplayButton();
    }
}
