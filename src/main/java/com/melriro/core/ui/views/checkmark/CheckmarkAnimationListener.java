/*
 * Runs the checkmark's second phase once its grow animation ends. Property animators slide the
 * layout's check view left and then shrink it. A CheckAnimatorListener bound to the same layout
 * receives the events of that animator set.
 */
package com.melriro.core.ui.views.checkmark;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.Animation;

public class CheckmarkAnimationListener implements Animation.AnimationListener {
    /**
     * The listener only reads checkView when the animation ends, so the field must already be set
     * on the layout by then; ShowCheckTask assigns it before it creates this listener.
     */
    public final CheckmarkLayout view;

    public CheckmarkAnimationListener(CheckmarkLayout checkmarkLayout) {
        this.view = checkmarkLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each scale animator gets one value, so it runs from the property's current value to 0.8.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this.view.checkView, "scaleX", new float[]{0.8f});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this.view.checkView, "scaleY", new float[]{0.8f});
        ObjectAnimator animatorLeft = ObjectAnimator.ofFloat(this.view.checkView, "translationX", new float[]{1.0f, -200});
        animatorX.setDuration(800);
        animatorY.setDuration(800);
        animatorLeft.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new CheckAnimatorListener(this.view));
        // after() makes both 800 ms scale animators wait for the 1000 ms slide, so the phase lasts
        // about 1800 ms in all.
        animatorSet.play(animatorX)
                .with(animatorY)
                .after(animatorLeft);
        animatorSet.start();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
