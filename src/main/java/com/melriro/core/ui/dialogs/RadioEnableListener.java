/*
 * Reacts to any change in the radio group's selection by enabling the dialog's positive button and
 * restoring its full opacity. This undoes the dimming applied by `ButtonColorListener`.
 */
package com.melriro.core.ui.dialogs;

import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

public class RadioEnableListener implements RadioGroup.OnCheckedChangeListener {

    public final AlertDialog dialog;

    public RadioEnableListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAlpha(1.0f);
    }
}
