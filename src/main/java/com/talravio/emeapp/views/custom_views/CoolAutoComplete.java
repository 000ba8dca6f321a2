/*
 * An AppCompatAutoCompleteTextView with no extra behaviour. Both constructors forward unchanged;
 * the attribute one serves XML inflation.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Auto-complete text field. Layouts inflate it by name; it keeps the theme's font.
 */
public class CoolAutoComplete extends AppCompatAutoCompleteTextView {

    public CoolAutoComplete(Context context) {
        super(context);
    }

    public CoolAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
