/*
 * Text view that, through BaseGlassesTextView, takes the ITALIC typeface from the shared
 * FontManager as it is constructed.
 */
package com.melriro.core.ui.views.fonts_views;

import android.content.Context;
import android.util.AttributeSet;

import com.melriro.core.ui.fonts.FontStyle;

public class GlassesOnTextViewItalic extends BaseGlassesTextView {
    public GlassesOnTextViewItalic(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public FontStyle getFontType() {
        return FontStyle.ITALIC;
    }
}
