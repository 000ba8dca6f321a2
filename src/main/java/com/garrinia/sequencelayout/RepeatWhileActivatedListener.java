/*
 * Keeps an animator looping while a step view stays activated. When each run ends it checks the
 * view's activated state and, if set, starts the same animator again, which fires this listener
 * once more at the next end. Once the view is no longer activated, the next end does not restart
 * it and the loop stops.
 */
package com.garrinia.sequencelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RepeatWhileActivatedListener extends AnimatorListenerAdapter {
    public final StepView view;

    public RepeatWhileActivatedListener(StepView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A null animator throws here before the view is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        // The state is read at the end of each run. Deactivating the view mid-run lets the current
        // run finish, and the loop stops after that run.
        if (this.view.isActivated()) {
            animator.start();
        }
    }
}
