/*
 * Animation listener that, once an animation ends, scrolls the activity's main_parent to its
 * bottom; start and repeat events are ignored.
 */
package com.talravio.emeapp.views.activities;

import android.view.animation.Animation;

class HomePageActivity$23 implements Animation.AnimationListener {
    public final HomePageActivity activity;

    public HomePageActivity$23(HomePageActivity activity) {
        super();
        this.activity = activity;
    }

    // 130 is View.FOCUS_DOWN
    private void scrollToBottom() {
        this.activity.main_parent.fullScroll(130);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting defers the scroll until after this callback returns, on the UI thread's queue.
        this.activity.main_parent.post(this::scrollToBottom);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
