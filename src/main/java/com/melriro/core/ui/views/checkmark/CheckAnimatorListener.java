/*
 * Animator listener bound to one checkmark layout: when the animation ends, it reads the layout's
 * callback and runs it if there is one.
 */
package com.melriro.core.ui.views.checkmark;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs the checkmark's callback once its closing animation set has finished.
 */
public class CheckAnimatorListener extends AnimatorListenerAdapter {
    public final CheckmarkLayout view;

    public CheckAnimatorListener(CheckmarkLayout view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Read when the animation ends rather than at construction, so a callback set or cleared
        // during the animation is respected.
        if (this.view.callback != null) {
            this.view.callback.run();
        }
    }
}
