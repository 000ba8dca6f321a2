/*
 * Receives a bottom-sheet option selection for ManualPrescriptionActivity and forwards the caller
 * id and the chosen item to one of two static methods on that activity, picked by kind.
 */
package com.talravio.emeapp.views.activities;

public final class ManualPrescriptionOptionListener implements ManualPrescriptionActivity.OnBottomSheetOptionSelectedListner {
  // selects which handler the listener forwards to
  public final int kind;

  public final ManualPrescriptionActivity activity;

  public ManualPrescriptionOptionListener(ManualPrescriptionActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onOptionSelected(int callerId, String item) {
    // Kind 0 calls setLeftCylinder; any other value calls setRightSphere with the same arguments.
    switch (kind) {
      case 0: {
        ManualPrescriptionActivity.setLeftCylinder(activity, callerId, item);
        break;
      }
      default: {
        ManualPrescriptionActivity.setRightSphere(activity, callerId, item);
      }
    }
  }
}
