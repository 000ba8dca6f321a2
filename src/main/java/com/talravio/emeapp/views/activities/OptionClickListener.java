/*
 * Routes a bottom-sheet option click in ManualPrescriptionActivity. kind 0 calls selectZeroOption
 * and any other kind calls selectBifocalZeroOption, both given the stored option listener,
 * position and dialog plus the clicked view.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OptionClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final ManualPrescriptionActivity.OnBottomSheetOptionSelectedListner listener;
    public final int position;
    public final BottomSheetDialog dialog;

    /**
     * kind comes last, after the dialog, and position is the option index forwarded unchanged.
     */
    public OptionClickListener(ManualPrescriptionActivity.OnBottomSheetOptionSelectedListner onBottomSheetOptionSelectedListner, int i, BottomSheetDialog bottomSheetDialog, int kind) {
        this.kind = kind;
        this.listener = onBottomSheetOptionSelectedListner;
        this.position = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ManualPrescriptionActivity.selectZeroOption(this.listener, this.position, this.dialog, view);
                return;
            default:
                ManualPrescriptionActivity.selectBifocalZeroOption(this.listener, this.position, this.dialog, view);
                return;
        }
    }
}
