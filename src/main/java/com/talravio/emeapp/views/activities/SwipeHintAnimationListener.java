/*
 * Plays the second half of the favourites swipe hint. When the slide-out animation ends it shows a
 * "Swipe Left To Delete" toast and, 500 ms later, slides the same view back in over 500 ms.
 */
package com.talravio.emeapp.views.activities;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Helper;

class SwipeHintAnimationListener implements Animation.AnimationListener {
    public final Favourites favourites;
    public final View view;

    public SwipeHintAnimationListener(Favourites favourites, View view) {
        this.favourites = favourites;
        this.view = view;
    }

    private void playSlideInAnimation(View container) {
        Animation slideIn = AnimationUtils.loadAnimation(this.favourites, R.anim.slide_in_left);
        slideIn.setDuration(500);
        container.startAnimation(slideIn);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Start animating back to original position

        Helper.showToast(this.favourites.getApplicationContext(), "Swipe Left To Delete");

        // The no-argument Handler posts to the thread that delivered onAnimationEnd, so the
        // slide-in runs there after the delay.
        Handler handler = new Handler();

        handler.postDelayed(() -> playSlideInAnimation(view), 500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
