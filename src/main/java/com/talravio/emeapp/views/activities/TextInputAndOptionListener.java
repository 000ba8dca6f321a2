/*
 * Implements both ManualPrescriptionActivity listener interfaces for one activity. An option
 * selection goes to setLeftAdd with its index and text, and typed input goes to setLeftAxis. The
 * constructor does not store its int, so that value has no effect.
 */
package com.talravio.emeapp.views.activities;

public final class TextInputAndOptionListener implements ManualPrescriptionActivity.onTextInputListner,
        ManualPrescriptionActivity.OnBottomSheetOptionSelectedListner {
    public final ManualPrescriptionActivity activity;

    public TextInputAndOptionListener(ManualPrescriptionActivity manualPrescriptionActivity, int i) {
        this.activity = manualPrescriptionActivity;
    }

    @Override // com.talravio.emeapp.views.activities.ManualPrescriptionActivity.OnBottomSheetOptionSelectedListner
    public final void onOptionSelected(int i, String str) {
        ManualPrescriptionActivity.setLeftAdd(this.activity, i, str);
    }

    @Override // com.talravio.emeapp.views.activities.ManualPrescriptionActivity.onTextInputListner
    public final void onTextInput(String str) {
        ManualPrescriptionActivity.setLeftAxis(this.activity, str);
    }
}
