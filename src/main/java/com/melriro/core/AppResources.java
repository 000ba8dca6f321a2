/*
 * Constant aliases of the app's colour resource ids, so SDK code reaches them through one class.
 * The values are whatever the resource table assigns at build time.
 */
package com.melriro.core;

import androidx.annotation.ColorRes;

import com.talravio.emeapp.R;

/**
 * Colour ids the SDK views read, taken from the app's resource table.
 */
public final class AppResources {
    @ColorRes public static final int GLASSESON_CONFIG_COLOR_PRIMARY = R.color.GLASSESON_CONFIG_COLOR_PRIMARY;
    @ColorRes public static final int melriro_sdk_barney_purple = R.color.melriro_sdk_barney_purple;
    @ColorRes public static final int melriro_sdk_bg_dark_transparent = R.color.melriro_sdk_bg_dark_transparent;
    @ColorRes public static final int melriro_sdk_green = R.color.melriro_sdk_green;
    @ColorRes public static final int melriro_sdk_red = R.color.melriro_sdk_red;
    @ColorRes public static final int melriro_sdk_tutorial_background = R.color.melriro_sdk_tutorial_background;

    /**
     * Private, so no instance can be made.
     */
    private AppResources() {
    }
}
