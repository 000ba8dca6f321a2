/*
 * Adapts ManualPrescriptionActivity's option-selected callback to one of two setters. kind 0
 * forwards the index and text to setLeftSphere and any other kind forwards them to setRightAdd,
 * together with the activity stored at construction.
 */
package com.talravio.emeapp.views.activities;

public final class OptionSelectedListener implements ManualPrescriptionActivity.OnBottomSheetOptionSelectedListner {
    public final int kind;
    public final ManualPrescriptionActivity activity;

    public OptionSelectedListener(ManualPrescriptionActivity manualPrescriptionActivity, int i) {
        this.kind = i;
        this.activity = manualPrescriptionActivity;
    }

    @Override // com.talravio.emeapp.views.activities.ManualPrescriptionActivity.OnBottomSheetOptionSelectedListner
    public final void onOptionSelected(int i, String str) {
        switch (this.kind) {
            case 0:
                ManualPrescriptionActivity.setLeftSphere(this.activity, i, str);
                return;
            default:
                ManualPrescriptionActivity.setRightAdd(this.activity, i, str);
                return;
        }
    }
}
