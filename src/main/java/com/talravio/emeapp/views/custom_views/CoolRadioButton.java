/*
 * A plain AppCompatRadioButton under its own name. Its two forwarding constructors serve code and
 * XML attributes alike.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button. Layouts inflate it by name; it keeps the theme's font.
 */
public class CoolRadioButton extends AppCompatRadioButton {

    public CoolRadioButton(Context context) {
        super(context);
    }

    public CoolRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
