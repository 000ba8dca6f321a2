/*
 * Forwards a click, with its BottomSheetDialog, to a screen's static dismissDialog: kind 0 goes to
 * LensFlowActivity and any other kind to ProfileActivity.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ProfileLensClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    /**
     * kind is taken as given, so only 0 selects LensFlowActivity.
     */
    public ProfileLensClickListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LensFlowActivity.dismissDialog(this.dialog, view);
                return;
            default:
                ProfileActivity.dismissDialog(this.dialog, view);
                return;
        }
    }
}
