/*
 * Adds no behaviour to AppCompatTextView. The two pass-through constructors cover creation from
 * code and inflation from XML.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Display text. Layouts inflate it by name; it keeps the theme's font.
 */
public class PlayFairTextView extends AppCompatTextView {

    public PlayFairTextView(Context context) {
        super(context);
    }

    public PlayFairTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
