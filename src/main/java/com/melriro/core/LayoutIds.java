/*
 * Gathers the layout resource ids of the SDK's screens, dialogs and fragments as constants in one
 * class, so SDK code can name them without the app's R class.
 */
package com.melriro.core;

import androidx.annotation.LayoutRes;

import com.talravio.emeapp.R;

/**
 * Layout ids of the SDK screens, taken from the app's resource table (the SDK is built into the app).
 */
public final class LayoutIds {
    /**
     * Each constant takes its value from the app's R class, so renaming or removing one of these
     * layout files breaks compilation here.
     */
    @LayoutRes public static final int melriro_sdk_activity_alert = R.layout.melriro_sdk_activity_alert;
    @LayoutRes public static final int melriro_sdk_activity_camera = R.layout.melriro_sdk_activity_camera;
    @LayoutRes public static final int melriro_sdk_activity_download = R.layout.melriro_sdk_activity_download;
    @LayoutRes public static final int melriro_sdk_activity_how_can_we_help = R.layout.melriro_sdk_activity_how_can_we_help;
    @LayoutRes public static final int melriro_sdk_activity_interim_result = R.layout.melriro_sdk_activity_interim_result;
    @LayoutRes public static final int melriro_sdk_activity_result = R.layout.melriro_sdk_activity_result;
    @LayoutRes public static final int melriro_sdk_activity_tutorial_image = R.layout.melriro_sdk_activity_tutorial_image;
    @LayoutRes public static final int melriro_sdk_activity_tutorial_video = R.layout.melriro_sdk_activity_tutorial_video;
    @LayoutRes public static final int melriro_sdk_debug_dialog = R.layout.melriro_sdk_debug_dialog;
    @LayoutRes public static final int melriro_sdk_download_assets_dialog = R.layout.melriro_sdk_download_assets_dialog;
    @LayoutRes public static final int melriro_sdk_fragment_camera = R.layout.melriro_sdk_fragment_camera;
    @LayoutRes public static final int melriro_sdk_loading_fragment = R.layout.melriro_sdk_loading_fragment;
    @LayoutRes public static final int melriro_sdk_set_a_reminder_dialog = R.layout.melriro_sdk_set_a_reminder_dialog;
    @LayoutRes public static final int melriro_sdk_tutorial_fragment = R.layout.melriro_sdk_tutorial_fragment;
    @LayoutRes public static final int melriro_sdk_webview_fragment = R.layout.melriro_sdk_webview_fragment;

    /**
     * Private constructor: the class serves only as a namespace for the ids.
     */
    private LayoutIds() {
    }
}
