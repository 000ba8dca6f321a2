/*
 * Adds no behaviour to AppCompatEditText. Its two constructors forward unchanged, one for code and
 * one for XML attributes.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field. Layouts inflate it by name; it keeps the theme's font.
 */
public class CoolEditText extends AppCompatEditText {

    public CoolEditText(Context context) {
        super(context);
    }

    public CoolEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
