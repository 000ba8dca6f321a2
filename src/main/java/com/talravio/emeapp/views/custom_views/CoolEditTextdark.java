/*
 * Adds nothing to AppCompatEditText. Both constructors pass through unchanged; the one taking
 * attributes is used by XML inflation.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Dark text field. Layouts inflate it by name; it keeps the theme's font.
 */
public class CoolEditTextdark extends AppCompatEditText {

    public CoolEditTextdark(Context context) {
        super(context);
    }

    public CoolEditTextdark(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
