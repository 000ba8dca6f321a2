/*
 * An AppCompatTextView with no behaviour of its own. Its two forwarding constructors cover
 * creation from code and inflation from XML attributes.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Semi-bold heading text. Layouts inflate it by name; it keeps the theme's font.
 */
public class CoolHeadingSemiBoldText extends AppCompatTextView {

    public CoolHeadingSemiBoldText(Context context) {
        super(context);
    }

    public CoolHeadingSemiBoldText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
