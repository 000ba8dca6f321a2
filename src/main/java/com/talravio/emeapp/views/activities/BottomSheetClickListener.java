/*
 * Routes a click, with the stored BottomSheetDialog, to one of two static handlers: kind 0 calls
 * CartActivity.dismissOffersSheet and any other kind calls
 * UploadPrescriptionActivity.dismissPowerSheet.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    /**
     * kind is not range-checked, so any value except 0 selects the upload screen.
     */
    public BottomSheetClickListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CartActivity.dismissOffersSheet(this.dialog, view);
                return;
            default:
                UploadPrescriptionActivity.dismissPowerSheet(this.dialog, view);
                return;
        }
    }
}
