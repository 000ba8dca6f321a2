/*
 * Adds nothing to AppCompatButton. The two forwarding constructors cover creation from code and
 * from XML attributes.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button. Layouts inflate it by name; it keeps the theme's font.
 */
public class CoolButton extends AppCompatButton {

    public CoolButton(Context context) {
        super(context);
    }

    public CoolButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
