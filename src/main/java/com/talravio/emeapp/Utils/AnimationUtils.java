/*
 * Small View animation helpers that scale a view up or down and slide a RecyclerView row
 * horizontally into place.
 */
package com.talravio.emeapp.Utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public class AnimationUtils {
    /**
     * Grows the view to full size, scale 1 on both axes, over 500 ms with ease-in-out; a null view
     * is ignored.
     */
    public static void animateScaleX(View item) {
        if (item == null) {
            return;
        }
        item.
                animate()
                .scaleX(1)
                .scaleY(1)
                .setDuration(500)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    /**
     * Mirror of animateScaleX, shrinking both axes to 0 over 500 ms.
     */
    public static void animateScaleXNegative(View item) {
        item.
                animate()
                .scaleX(0)
                .scaleY(0)
                .setDuration(500)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    public static void animateViewXaxis(RecyclerView.ViewHolder holder, boolean fromRight){
        // Starts the row 600 px to the right when fromRight is true, or 600 px to the left
        // otherwise, then moves it to translation 0 over 1000 ms.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(holder.itemView, View.TRANSLATION_X,
                 new float[] {fromRight?600:-600, 0});
        translateX.setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateX);
        animatorSet.start();
    }
}
