/*
 * Handles the dismiss button of the reminder dialog. It tracks a "set a reminder dismiss" action
 * event and then closes the dialog.
 */
package com.melriro.core.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;

public class ReminderDismissListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public ReminderDismissListener(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The event is tracked through the application context, before the dialog is dismissed.
        MixpanelTracker.getInstance(activity.getApplicationContext()).trackEvent("set a reminder dismiss", "", EventType.ACT, Severity.SERENITY);
        dialog.dismiss();
    }
}
