/*
 * Exposes the dialog style's resource id as a constant, so SDK dialogs can name it without the
 * app's R class.
 */
package com.melriro.core;

import androidx.annotation.StyleRes;

import com.talravio.emeapp.R;

/**
 * Style ids the SDK dialogs use, taken from the app's resource table.
 */
public final class StyleIds {
    @StyleRes public static final int MelriroDialog = R.style.MelriroDialog;

    private StyleIds() {
    }
}
