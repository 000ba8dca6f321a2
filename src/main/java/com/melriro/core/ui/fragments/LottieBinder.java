/*
 * Registers one Lottie value callback by forwarding the key path, the property and the fragment to
 * addValueCallback on lottieValueDelegate. The colorFilter argument is the property key (callers
 * pass LottieProperty.COLOR_FILTER), and the fragment's getValue supplies the actual filter.
 */
package com.melriro.core.ui.fragments;

import android.graphics.ColorFilter;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinder {
    public static void bindColorFilter(
            LottieAnimationView view,
            LoadingFragment delegate,
            LottieAnimationView lottieValueDelegate,
            com.airbnb.lottie.model.KeyPath keyPath,
            ColorFilter colorFilter
    ) {
        lottieValueDelegate.addValueCallback(
                keyPath,
                colorFilter,
                delegate
        );
    }
}
