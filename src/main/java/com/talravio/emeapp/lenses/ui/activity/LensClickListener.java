/*
 * Click listener that hands each click to one of two static callbacks on its lens activity,
 * selected by the kind passed in.
 */
package com.talravio.emeapp.lenses.ui.activity;

import android.view.View;

public final class LensClickListener implements View.OnClickListener {
    public final LensActivity activity;
    public final int kind;

    public LensClickListener(LensActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects navigation; every other kind, negatives included, goes to the secondary
        // callback.
        switch (kind) {
            case 0:
                LensActivity.onToolbarNavigationClicked(this.activity, view);
                return;
            default:
                LensActivity.onSecondaryClicked(this.activity, view);
                return;
        }
    }
}
