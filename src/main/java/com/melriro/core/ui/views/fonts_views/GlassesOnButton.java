/*
 * Button that takes its typeface from the shared FontManager, creating that instance on first use,
 * always in the REGULAR style. It offers only the two-argument constructor used by layout
 * inflation.
 */
package com.melriro.core.ui.views.fonts_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.melriro.core.ui.fonts.FontManager;
import com.melriro.core.ui.fonts.FontStyle;

public class GlassesOnButton extends AppCompatButton {
    public GlassesOnButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace(context);
    }

    private void setTypeFace(Context context) {
        if (FontManager.instance == null)
            FontManager.instance = new FontManager();
        this.setTypeface(FontManager.instance.getTypeface(context, FontStyle.REGULAR));
    }
}
