/*
 * Routes a bottom-sheet click to one of two screens. kind 0 calls
 * PaymentActivity.closeCodConsSheetOnCancel and any other kind calls
 * ThankYouPage.dismissBottomSheet, each given the stored dialog and the clicked view.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PaymentSheetClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    public PaymentSheetClickListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PaymentActivity.closeCodConsSheetOnCancel(this.dialog, view);
                return;
            default:
                ThankYouPage.dismissBottomSheet(this.dialog, view);
                return;
        }
    }
}
