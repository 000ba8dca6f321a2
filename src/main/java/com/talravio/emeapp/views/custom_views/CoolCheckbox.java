/*
 * A plain AppCompatCheckBox under its own name. Both constructors pass straight through; the
 * AttributeSet one serves XML inflation.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box. Layouts inflate it by name; it keeps the theme's font.
 */
public class CoolCheckbox extends AppCompatCheckBox {

    public CoolCheckbox(Context context) {
        super(context);
    }

    public CoolCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
