/*
 * Styles an alert dialog's buttons once the dialog is shown. Both buttons get the primary
 * configuration colour, and the positive button is dimmed to 30% opacity.
 */
package com.melriro.core.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.melriro.core.AppResources;

public class ButtonColorListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final Activity activity;

    public ButtonColorListener(AlertDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }


    @Override
    public void onShow(DialogInterface dialogInterface) {

        // This runs in `onShow` because `AlertDialog.getButton` returns null until the dialog has
        // been created and shown.
        Button c = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        c.setTextColor(activity.getResources().getColor(AppResources.GLASSESON_CONFIG_COLOR_PRIMARY));
        Button p = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        p.setTextColor(activity.getResources().getColor(AppResources.GLASSESON_CONFIG_COLOR_PRIMARY));
        // This dimmed look is undone by `RadioEnableListener`, which sets the alpha back to 1.0
        // once a choice is made.
        p.setAlpha(0.3f);
    }
}
