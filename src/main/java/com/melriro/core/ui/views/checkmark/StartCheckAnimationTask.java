/*
 * Runs 100 ms after ShowCheckTask. It makes the check view fully opaque and starts the prepared
 * scale animation, whose end is handled by CheckmarkAnimationListener.
 */
package com.melriro.core.ui.views.checkmark;

import android.view.animation.ScaleAnimation;

public class StartCheckAnimationTask implements Runnable {
    public final CheckmarkLayout view;
    public final ScaleAnimation animation;

    public StartCheckAnimationTask(CheckmarkLayout view, ScaleAnimation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void run() {
        this.view.checkView.setAlpha(1);
        this.view.checkView.startAnimation(this.animation);

    }
}
