/*
 * Finds the focus point indicator and focus rectangle views under a root once and exposes them as
 * public fields.
 */
package com.melriro.core.ui.presenters;

import android.view.View;

import static com.melriro.core.ViewIds.*;

public class FocusPointPresenter {
    public View pointIndicator;
    public View focusRect;

    public FocusPointPresenter(View root) {
        this.pointIndicator = root.findViewById(serverFocusPointIndicator);
        this.focusRect = root.findViewById(camera_focus_indicator_rect);
    }
}
