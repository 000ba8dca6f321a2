/*
 * Handles the keyboard editor action for a CoolEditText shown in a BottomSheetDialog, serving
 * either ManualPrescriptionActivity or UploadPrescriptionActivity. Which overloaded constructor is
 * used fixes the activity type. onEditorAction passes the stored edit text, input listener and
 * dialog, plus the event's own arguments, to that activity's static handler. It returns the
 * handler's result as the consumed flag.
 */
package com.talravio.emeapp.views.activities;

import android.view.KeyEvent;
import android.widget.TextView;

import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PrescriptionEditorActionListener implements TextView.OnEditorActionListener {
  // 0 forwards to ManualPrescriptionActivity, otherwise to UploadPrescriptionActivity
  public final int kind;

  /**
   * Typed as Object so that one class can hold either activity; the constructor keeps it matched
   * to kind, and the casts in onEditorAction depend on that match.
   */
  public final Object activity;

  public final CoolEditText editText;

  /**
   * Holds the onTextInputListner nested in the same activity type as activity, again typed as
   * Object and cast back by kind.
   */
  public final Object inputListener;

  public final BottomSheetDialog dialog;

  public PrescriptionEditorActionListener(ManualPrescriptionActivity activity, CoolEditText coolEditText, ManualPrescriptionActivity.onTextInputListner onTextInputListner, BottomSheetDialog bottomSheetDialog) {
    this.kind = 0;
    this.activity = activity;this.editText = coolEditText;this.inputListener = onTextInputListner;this.dialog = bottomSheetDialog;
  }

  public PrescriptionEditorActionListener(UploadPrescriptionActivity activity, CoolEditText coolEditText, UploadPrescriptionActivity.onTextInputListner onTextInputListner, BottomSheetDialog bottomSheetDialog) {
    this.kind = 1;
    this.activity = activity;this.editText = coolEditText;this.inputListener = onTextInputListner;this.dialog = bottomSheetDialog;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Kind 0 goes to ManualPrescriptionActivity.onTextEditorAction; any other value is treated as
    // the upload activity and cast accordingly.
    switch (kind) {
      case 0: {
        return ManualPrescriptionActivity.onTextEditorAction(((ManualPrescriptionActivity) activity), editText, ((ManualPrescriptionActivity.onTextInputListner) inputListener), dialog, v, actionId, event);
      }
      default: {
        return UploadPrescriptionActivity.onEditorAction(((UploadPrescriptionActivity) activity), editText, ((UploadPrescriptionActivity.onTextInputListner) inputListener), dialog, v, actionId, event);
      }
    }
  }
}
