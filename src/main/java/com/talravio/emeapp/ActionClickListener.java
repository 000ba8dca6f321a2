/*
 * Forwards a click to one of four static handlers in the activity classes, passing along the
 * bottom sheet and the clicked view; the action number fixed at construction picks the handler.
 */
package com.talravio.emeapp;

import android.view.View;

import com.talravio.emeapp.views.activities.ManualPrescriptionActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ActionClickListener implements View.OnClickListener {
    final public BottomSheetDialog sheet;
    final public int action;


    public ActionClickListener(BottomSheetDialog dialog, int action) {
        this.action = action;
        this.sheet = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Values 0, 1 and 2 each select their own handler; any other value, negative ones
        // included, falls through to dismissOnClick.
        switch (action) {
            case 0:
                CopounVoucherActivity.onSheetCloseClicked(this.sheet, view);
                return;
            case 1:
                ManualPrescriptionActivity.dismissSheetOnClick(this.sheet, view);
                return;
            case 2:
                ProductDetailActivity.dismissCatDialog(this.sheet, view);
                return;
            default:
                ProductDetailActivity.dismissOnClick(this.sheet, view);
                return;
        }
    }
}
