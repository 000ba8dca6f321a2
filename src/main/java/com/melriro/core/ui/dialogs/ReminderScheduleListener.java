/*
 * Handles confirmation in the reminder dialog. It maps the checked radio button to an entry in
 * `reminderTimes` and dismisses the dialog. It then passes that entry's date to the SDK callback's
 * reminder scheduling hook, tracks the completion event and finishes the host activity.
 */
package com.melriro.core.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

import com.melriro.core.GlassesOnSdk;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.specific.ReminderTime;

import java.util.List;

public class ReminderScheduleListener implements DialogInterface.OnClickListener {

    public final RadioGroup radioGroup;
    public final Activity activity;
    public final List<ReminderTime> reminderTimes;

    public ReminderScheduleListener(RadioGroup radioGroup, Activity activity, List<ReminderTime> reminderTimes) {
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.reminderTimes = reminderTimes;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        View radioButton = radioGroup.findViewById(selectedId);
        // The checked button's position among the group's children selects the reminder time, so
        // the list order must match the child order. For example, the third button gives index 2,
        // which selects `reminderTimes.get(2)`.
        int idx = radioGroup.indexOfChild(radioButton);
        // The dialog is dismissed before the callback runs and before the host activity is
        // finished.
        dialog.dismiss();
        GlassesOnSdk.getInstance(activity.getApplicationContext()).callback.onReminderNotificationSchedule(reminderTimes.get(idx).getDate());
        MixpanelTracker.getInstance(activity.getApplicationContext()).trackEvent("set a reminder done", "", EventType.ACT, Severity.SERENITY);
        // Finishing the host activity closes the reminder screen after scheduling is handed off.
        activity.finish();
    }
}
