/*
 * Routes a click inside a bottom sheet to one of two static handlers, chosen by the action type
 * fixed at construction, and passes each handler both the sheet and the clicked view.
 */
package com.talravio.emeapp.views.Fragments;

import android.view.View;

import com.talravio.emeapp.views.activities.OrderDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int actionType;

    public final BottomSheetDialog bottomSheet;

    public BottomSheetClickListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.actionType = i;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to ProductListingFragment.handleSortBottomSheetClick; every other value,
        // negatives included, goes to OrderDetails.dismissCancelDialog.
        switch (this.actionType) {
            case 0:
                ProductListingFragment.handleSortBottomSheetClick(this.bottomSheet, view);
                return;
            default:
                OrderDetails.dismissCancelDialog(this.bottomSheet, view);
                return;
        }
    }
}
