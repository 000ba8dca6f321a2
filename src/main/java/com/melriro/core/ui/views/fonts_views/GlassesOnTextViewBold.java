/*
 * Text view that, through BaseGlassesTextView, takes the BOLD typeface from the shared FontManager
 * as it is constructed.
 */
package com.melriro.core.ui.views.fonts_views;

import android.content.Context;
import android.util.AttributeSet;

import com.melriro.core.ui.fonts.FontStyle;

public class GlassesOnTextViewBold extends BaseGlassesTextView {
    public GlassesOnTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public FontStyle getFontType() {
        return FontStyle.BOLD;
    }
}
