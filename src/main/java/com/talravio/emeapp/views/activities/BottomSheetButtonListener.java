/*
 * Routes a bottom-sheet button click to one of three static handlers. kind 0 goes to
 * ManualPrescriptionActivity, 1 to PaymentActivity and any other value to ProductDetailActivity,
 * each given the stored dialog and the clicked view.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetButtonListener implements android.view.View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    public BottomSheetButtonListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ManualPrescriptionActivity.dismissDialogOnClick(this.dialog, view);
                return;
            case 1:
                PaymentActivity.closeCodConsSheet(this.dialog, view);
                return;
            default:
                ProductDetailActivity.dismissQuestionDialog(this.dialog, view);
                return;
        }
    }
}
