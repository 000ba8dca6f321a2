/*
 * Adds no behaviour to AppCompatTextView. Both constructors pass straight through; the one taking
 * AttributeSet is the one XML inflation calls.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Bold body text. Layouts inflate it by name; it keeps the theme's font.
 */
public class BodyBoldTextview extends AppCompatTextView {

    public BodyBoldTextview(Context context) {
        super(context);
    }

    public BodyBoldTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
