/*
 * Runnable that marks the loading screen as finished: it sets the progress bar to 100, then stops
 * and hides the Lottie animation. It reaches the LoadingFragment through the owning listener.
 */
package com.melriro.core.ui.fragments;

import android.view.View;

public class ProgressCompleteRunnable implements Runnable {
    public final TiltProgressListener owner;

    public ProgressCompleteRunnable(TiltProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.progressBar.setValue(100);
        owner.fragment.animationView.cancelAnimation();
        owner.fragment.animationView.setVisibility(View.GONE);
    }
}
