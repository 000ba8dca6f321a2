/*
 * A plain AppCompatTextView under its own name. The constructor taking AttributeSet lets XML
 * layouts create it.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Body text. Layouts inflate it by name; it keeps the theme's font.
 */
public class BodyTextview extends AppCompatTextView {

    public BodyTextview(Context context) {
        super(context);
    }

    public BodyTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
