/*
 * An AppCompatEditText with nothing added. The AttributeSet constructor lets XML layouts create
 * it, just as the plain one serves code.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Light text field. Layouts inflate it by name; it keeps the theme's font.
 */
public class CoolEditTextLight extends AppCompatEditText {

    public CoolEditTextLight(Context context) {
        super(context);
    }

    public CoolEditTextLight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
