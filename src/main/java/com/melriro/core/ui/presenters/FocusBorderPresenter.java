/*
 * Holds the focus border indicator view, its text view and two colours passed in by the caller;
 * all are set once in the constructor and left public for other code to apply.
 */
package com.melriro.core.ui.presenters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import static com.melriro.core.ViewIds.*;

public class FocusBorderPresenter {
    public View indicator;
    public TextView indicatorText;
    @ColorInt
    public int borderColor;
    @ColorInt
    public int labelColor;

    public FocusBorderPresenter(View root, @ColorInt int borderColor, @ColorInt int labelColor) {
        this.borderColor = borderColor;
        this.labelColor  = labelColor;
        this.indicator   = root.findViewById(camera_border_focus_indicator);
        indicatorText    = root.findViewById(camera_border_focus_indicator_text);
    }
}
