package com.melriro.core.ui.fragments;

import android.graphics.ColorFilter;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinder {
    public static void bindColorFilter(
            LottieAnimationView view,
            LoadingFragment delegate,
            com.airbnb.lottie.n lottieValueDelegate,
            com.airbnb.lottie.model.e keyPath,
            ColorFilter colorFilter
    ) {
        // A new callback object is created for every key path bound.
        final com.airbnb.lottie.g colorFilterGlobalCallback = new
                com.airbnb.lottie.g(view, delegate);

        lottieValueDelegate.a(
                keyPath,
                colorFilter,
                colorFilterGlobalCallback
        );
    }
}
