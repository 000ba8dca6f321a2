/*
 * Runs slide transitions for the slider by alpha alone. The leaving slide stays opaque, and the
 * arriving slide starts fully transparent and fades to opaque over half a second.
 */
package com.talravio.emeapp.views.custom_views;

import android.view.View;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;

/**
 * Slide animation for SliderLayout: the incoming slide fades in once it is on screen.
 */
public class ChildAnimation implements BaseAnimationInterface {

    private static final long FADE_IN_MS = 500;

    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
        current.setAlpha(1f);
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        next.setAlpha(0f);
    }

    @Override
    public void onCurrentItemDisappear(View view) {
        // Restores full opacity, so a slide that has left is visible if it is shown again.
        view.setAlpha(1f);
    }

    @Override
    public void onNextItemAppear(View view) {
        view.animate().alpha(1f).setDuration(FADE_IN_MS).start();
    }
}
