/*
 * Adds nothing to AppCompatTextView. The two pass-through constructors cover code creation and
 * creation from XML attributes.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Light body text. Layouts inflate it by name; it keeps the theme's font.
 */
public class BodyTextViewLight extends AppCompatTextView {

    public BodyTextViewLight(Context context) {
        super(context);
    }

    public BodyTextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
