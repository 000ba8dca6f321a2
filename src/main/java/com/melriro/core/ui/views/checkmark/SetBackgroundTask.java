/*
 * Runs 1500 ms after CheckmarkLayout is built. It paints contentView, which is the layout itself,
 * with the tutorial background colour.
 */
package com.melriro.core.ui.views.checkmark;

import com.melriro.core.AppResources;

public class SetBackgroundTask implements Runnable {
    public final CheckmarkLayout view;

    public SetBackgroundTask(CheckmarkLayout view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.contentView.setBackgroundColor(
                this.view.getResources().getColor(AppResources.melriro_sdk_tutorial_background)
        );
    }
}
