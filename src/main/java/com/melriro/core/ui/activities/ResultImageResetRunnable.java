/*
 * Resets the result screen's banner image and makes the banner visible. The offer passed in is
 * kept as a field.
 */
package com.melriro.core.ui.activities;

import android.view.View;

import com.melriro.core.api.entities.OptionalConfig;

public class ResultImageResetRunnable implements Runnable {

    public final ResultActivity activity;
    public final OptionalConfig offer;

    public ResultImageResetRunnable(ResultActivity activity, OptionalConfig offer) {
        this.activity = activity;
        this.offer = offer;
    }

    @Override
    public void run() {
        // Resource id 0 names no resource, so the banner is left without an image before it is
        // shown.
        activity.bannerView.setImageResource(0);
        activity.bannerView.setVisibility(View.VISIBLE);
    }
}
