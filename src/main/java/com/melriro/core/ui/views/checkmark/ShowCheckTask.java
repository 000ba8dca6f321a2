/*
 * The checkmark's second stage, posted 500 ms after CheckmarkLayout is built. It creates the
 * CheckView, stores it on the layout and adds it faintly visible. It then prepares a grow
 * animation with CheckmarkAnimationListener attached, and hands it to StartCheckAnimationTask to
 * start 100 ms later.
 */
package com.melriro.core.ui.views.checkmark;

import android.os.Handler;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

public class ShowCheckTask implements Runnable {
    public final CheckmarkLayout view;

    public ShowCheckTask(CheckmarkLayout view) {
        this.view = view;
    }

    @Override
    public void run() {
        CheckmarkLayout view = this.view;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        view.checkView = view.new CheckView(view.context, view.screenSize);
        // The check stays faint at 0.2 alpha until StartCheckAnimationTask makes it opaque.
        view.checkView.setAlpha(0.2f);
        view.addView(view.checkView, params);
        // Example: a 1080×2340 screen gives 3420/500 = 6, a sixfold growth. If the sides sum to
        // less than 500, the ratio is 0 and the check shrinks away.
        int checkAnimationRatio = (view.screenSize.x + view.screenSize.y) / 500;
        ScaleAnimation animation = new ScaleAnimation(1, checkAnimationRatio, 1,
                checkAnimationRatio, 1, 0.5f, 1, 0.5f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setAnimationListener(new CheckmarkAnimationListener(view));
        new Handler().postDelayed(new StartCheckAnimationTask(view, animation), 100);
    }
}
