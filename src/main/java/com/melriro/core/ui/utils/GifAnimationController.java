/*
 * Shows and stops GIF animations in one GifImageView, which is given at construction together with
 * the frame size used for margins. showGifAnimation loads a resource, sets the scaling, padding
 * and visibility, and marks the controller as animating. stop halts the drawable currently in the
 * view when that drawable is a GifDrawable. Both methods do nothing when the view is null.
 */
package com.melriro.core.ui.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import pl.droidsonroids.gif.GifImageView;

public class GifAnimationController {

    public DisplayMetrics displayMetrics;
    public Resources resources;
    public GifImageView gifView;
    public final int frameWidth;
    public final int frameHeight;
    /**
     * Starts true, and showGifAnimation sets it to true again.
     */
    public boolean animating = true;

    public enum MarginMode {
        WITHOUT_MARGIN,
        WITH_MARGIN
    }

    public GifAnimationController(DisplayMetrics displayMetrics,
                                  Resources resources,
                                  GifImageView gifView,
                                  int frameWidth,
                                  int frameHeight) {
        this.displayMetrics = displayMetrics;
        this.resources = resources;
        this.gifView = gifView;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    // ========
    //  PUBLIC
    // ========

    public void stop() {
        if (gifView == null) return;

        pl.droidsonroids.gif.GifDrawable gifDrawable = null;
        // The view may hold any kind of drawable, such as a still image, so the instanceof check
        // keeps stop from casting it and throwing.
        if (gifView.getDrawable() instanceof pl.droidsonroids.gif.GifDrawable) {
            gifDrawable = (pl.droidsonroids.gif.GifDrawable)gifView.getDrawable();
        }
        if (gifDrawable != null) {
            gifDrawable.stop();

        }
    }

    /**
     * Shows the given drawable animated in the view; scaleUp fills the view, otherwise the image
     * keeps its own size. WITH_MARGIN keeps a tenth of the frame width free around it.
     */
    public void showGifAnimation(int drawableRes, MarginMode marginMode, boolean scaleUp) {
        if (gifView == null) return;
        gifView.setImageResource(drawableRes);
        gifView.setScaleType(scaleUp ? android.widget.ImageView.ScaleType.FIT_CENTER
                : android.widget.ImageView.ScaleType.CENTER_INSIDE);
        // Integer division: a frameWidth of 1080 gives 108 pixels of padding on every side, and
        // any width under 10 gives none.
        int margin = marginMode == MarginMode.WITH_MARGIN ? frameWidth / 10 : 0;
        gifView.setPadding(margin, margin, margin, margin);
        gifView.setVisibility(android.view.View.VISIBLE);
        animating = true;
    }
}
