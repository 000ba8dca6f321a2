/*
 * Base text view that sets its typeface during construction. Each subclass returns a FontStyle
 * from getFontType. setTypeFace creates the shared FontManager instance if it is missing and asks
 * it for the matching typeface. getFontType is called while the superclass is still being
 * constructed, so subclass implementations must not read their own fields.
 */
package com.melriro.core.ui.views.fonts_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melriro.core.ui.fonts.FontManager;
import com.melriro.core.ui.fonts.FontStyle;

public abstract class BaseGlassesTextView extends AppCompatTextView {
    private void setTypeFace(Context context) {
        if (FontManager.instance == null)
            FontManager.instance = new FontManager();
        this.setTypeface(FontManager.instance.getTypeface(context, this.getFontType()));
    }

    public BaseGlassesTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.setTypeFace(context);
        this.setTypeFace(context);
    }

    public BaseGlassesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setTypeFace(context);
    }

    public abstract FontStyle getFontType();
}
