/*
 * Adds nothing to AppCompatTextView. Both constructors pass straight through; the AttributeSet one
 * is the constructor XML inflation calls.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Heading text. Layouts inflate it by name; it keeps the theme's font.
 */
public class CoolHeadingText extends AppCompatTextView {

    public CoolHeadingText(Context context) {
        super(context);
    }

    public CoolHeadingText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
