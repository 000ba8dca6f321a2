/*
 * Builds three full-screen alerts: no connection, reminder and unsupported camera. Each one
 * registers its button handlers in PageActionsHolder under fixed string ids, wraps texts from
 * StringAssets into an AlertEntity whose buttons carry those ids, and passes it to
 * ActivityNavigator.showAlert. Handlers run later with the alert's BaseActivity, so registration
 * has to come before the alert is shown, and a repeat call replaces the previous handler under the
 * same id.
 */
package com.melriro.core.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.melriro.core.AppResources;
import com.melriro.core.LayoutIds;
import com.melriro.core.ResourceIds;
import com.melriro.core.StyleIds;
import com.melriro.core.ViewIds;
import com.melriro.core.pages.entities.AlertEntity;
import com.melriro.core.pages.entities.ButtonActionData;
import com.melriro.core.assets.StringAssets;
import com.melriro.core.network.Connectivity;
import com.melriro.core.network.ConnectivityState;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.SdkActivityTracker;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.specific.ReminderTime;
import com.melriro.core.ui.activities.AlertActivity;
import com.melriro.core.ui.activities.BaseActivity;
import com.melriro.core.ui.dialogs.ButtonColorListener;
import com.melriro.core.ui.dialogs.RadioEnableListener;
import com.melriro.core.ui.dialogs.ReminderDismissListener;
import com.melriro.core.ui.dialogs.ReminderScheduleListener;

import java.util.ArrayList;

public class AlertPages {

    public static final String TAG = ActivityNavigator.class.getSimpleName();

    /**
     * The instance is created on the first getInstance call and kept in this static field
     * afterwards.
     */
    public static AlertPages instance = null;
    public static AlertPages getInstance() {
        if (instance == null) {
            instance = new AlertPages();
        }
        return instance;
    }

    /**
     * Shows the no-connection alert unless it is already on screen; its button closes the alert
     * only when the device is online again.
     */
    public void showNoConnectionAlert(final Activity activity) {

        // The duplicate check looks at the activity the tracker reports as current, not the one
        // passed in. TextUtils.equals also copes with a null title.
        BaseActivity currentActivity = SdkActivityTracker.instance.getCurrentActivity();
        if (currentActivity instanceof AlertActivity &&
                TextUtils.equals(StringAssets.getInstance(activity).getString("alertPage_noConnection_title"), (((AlertActivity) currentActivity).alertData.title))
                ) {
            // Avoid showing the alert twice in sequence
            LogDispatcher.warnWithThrowable(TAG, "showNoConnectionAlert called but no-connection-alert already displayed, skipping", null);
            // A warning is logged and nothing is registered or shown.
            return;
        }

        // The button below references this id, and the handler stored under it decides whether the
        // alert may close.
        String buttonActionId = "no_network_button_action";

        PageActionsHolder.getInstance().actions.put(buttonActionId, new PageActionsHolder.ActionEntry(new PageActionsHolder.PageAction() {
            @Override
            public void run(BaseActivity activity) {
                // The connectivity check runs on each tap, against the alert's own activity.
                boolean currentlyOnline = Connectivity.getInstance().getConnectivityState(activity) == ConnectivityState.ONLINE;
                if (currentlyOnline) {
                    LogDispatcher.info(TAG, "onNoNetworkButtonClick now online, removing alert screen");
                    // Finishing the alert activity is how the alert goes away once the device is
                    // back online; while offline, the tap leaves it on screen.
                    activity.finish();
                } else {
                    LogDispatcher.debug(TAG, "onNoNetworkButtonClick still offline, nothing to do");
                }
            }
        }, false));

        // Both the retry tap and the page view are tracked, with empty descriptions.
        TrackedEvent buttonClickEvent = new TrackedEvent(
                "act mobile no connection error retry", EventType.ACT, "", Severity.SERENITY);
        TrackedEvent pageViewEvent = new TrackedEvent(
                "pv mobile no connection error", EventType.PV, "", Severity.SERENITY);

        ButtonActionData buttonActionData = new ButtonActionData(
                StringAssets.getInstance(activity).getString("alertPage_noConnection_button"),
                buttonActionId,
                buttonClickEvent
        );

        AlertEntity alertData = new AlertEntity(StringAssets.getInstance(activity).getString("alertPage_noConnection_title"),
                StringAssets.getInstance(activity).getString("alertPage_noConnection_body"),
                ResourceIds.no_connection,
                null,
                pageViewEvent,
                buttonActionData);

        // The third argument is false here, as for the reminder alert, and true for the camera
        // alert.
        ActivityNavigator.getInstance().showAlert(activity, alertData, false);
    }

    /**
     * Shows the reminder alert. Its primary button opens a dialog for choosing a reminder time,
     * and its secondary button only finishes the alert.
     */
    public void showReminderAlert(final Activity activity) {
        String buttonActionId = "reminder_button_action_key";

        PageActionsHolder.getInstance().actions.put(buttonActionId, new PageActionsHolder.ActionEntry(new PageActionsHolder.PageAction() {
            @Override
            public void run(BaseActivity activity) {
                // Each tap builds a new dialog with the SDK dialog style and the reminder layout.
                ContextThemeWrapper themedContext = new ContextThemeWrapper(activity, StyleIds.MelriroDialog);
                AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);
                View dialogView = activity.getLayoutInflater().inflate(LayoutIds.melriro_sdk_set_a_reminder_dialog, null);
                builder.setView(dialogView);
                ((TextView) dialogView.findViewById(ViewIds.tvTitle))
                        .setText(StringAssets.getInstance(activity).getString("reminderPopup_title"));
                RadioGroup reminderTimeGroup = (RadioGroup) dialogView.findViewById(ViewIds.rgReminderTime);
                // Radio buttons are added in this list's order, and the same list goes to
                // ReminderScheduleListener together with the group.
                ArrayList<ReminderTime> reminderTimes = new ArrayList<>();
                reminderTimes.add(ReminderTime.IN_A_HOUR);
                reminderTimes.add(ReminderTime.IN_2_HOURS);
                reminderTimes.add(ReminderTime.TONIGHT_AT_9_PM);
                reminderTimes.add(ReminderTime.TOMORROW_AT_9_AM);
                // Both dialog buttons are set before any radio button exists. The schedule
                // listener holds the group object itself, so it also holds the buttons added to it
                // afterwards.
                builder.setPositiveButton(StringAssets.getInstance(activity).getString("reminderPopup_done_button"),
                        new ReminderScheduleListener(reminderTimeGroup, activity, reminderTimes))
                        .setNegativeButton(StringAssets.getInstance(activity).getString("reminderPopup_dismiss_button"),
                        new ReminderDismissListener(activity));
                // Each button takes its text from StringAssets by the time's text key, uses 18sp
                // text and 20px padding on every side, and is tinted in the configured primary
                // color.
                for (int i = 0; i < reminderTimes.size(); i++) {
                    RadioButton radioButton = new RadioButton(activity);
                    radioButton.setText(StringAssets.getInstance(activity).getString(reminderTimes.get(i).getTextKey()));
                    radioButton.setTextSize(18.0F);
                    radioButton.setPadding(20, 20, 20, 20);
                    int[][] states = {{android.R.attr.state_enabled}, {android.R.attr.state_enabled}};
                    int[] colors = new int[2];
                    Resources resources = activity.getResources();
                    int primaryColor = AppResources.GLASSESON_CONFIG_COLOR_PRIMARY;
                    colors[0] = resources.getColor(primaryColor);
                    colors[1] = activity.getResources().getColor(primaryColor);
                    radioButton.setButtonTintList(new ColorStateList(states, colors));
                    reminderTimeGroup.addView(radioButton);
                }
                AlertDialog dialog = builder.create();
                // ButtonColorListener is attached before show() so it runs when the dialog
                // appears.
                dialog.setOnShowListener(new ButtonColorListener(dialog, activity));
                // show() comes before getButton because AlertDialog creates its buttons when it is
                // shown; called earlier, getButton would return null.
                dialog.show();
                // The done button stays disabled until a reminder time is picked
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                reminderTimeGroup.setOnCheckedChangeListener(new RadioEnableListener(dialog));
            }
        }, false));

        // The secondary button only finishes the alert activity; no reminder is scheduled.
        String closeButtonActionId = "close_reminder_button_action_key";
        PageActionsHolder.getInstance().actions.put(closeButtonActionId, new PageActionsHolder.ActionEntry(new PageActionsHolder.PageAction() {
            @Override
            public void run(BaseActivity activity) {
                activity.finish();
            }
        }, false));

        TrackedEvent buttonClickEvent = new TrackedEvent("set a reminder start", EventType.ACT, "", Severity.SERENITY);
        TrackedEvent closeButtonClickEvent = new TrackedEvent("set a reminder close", EventType.ACT, "", Severity.SERENITY);
        // No page view is tracked for the reminder alert.
        TrackedEvent pageViewEvent = null;

        ButtonActionData primaryButtonActionData = new ButtonActionData(
                StringAssets.getInstance(activity).getString("reminderAlertPage_button"),
                buttonActionId,
                buttonClickEvent
        );
        ButtonActionData secondaryButtonActionData = new ButtonActionData(
                StringAssets.getInstance(activity).getString("reminderAlertPage_secondary_button"),
                closeButtonActionId,
                closeButtonClickEvent);


        // This constructor takes a second button and a trailing true, unlike the one-button
        // alerts.
        AlertEntity alertData = new AlertEntity(StringAssets.getInstance(activity).getString("reminderAlertPage_title"),
                StringAssets.getInstance(activity).getString("reminderAlertPage_body"),
                ResourceIds.ic_for_pairing,
                null,
                pageViewEvent,
                primaryButtonActionData,
                secondaryButtonActionData,
                true);

        ActivityNavigator.getInstance().showAlert(activity, alertData, false);
    }

    /**
     * Shows the camera-unsupported alert (the preview size is not supported by the device); its
     * button closes the SDK.
     */
    public void showAlertCameraResolutionUnSupported(final Activity activity) {
        // The button is registered with CloseErrorPageListener, so the SDK closes with the
        // user-error-page reason.
        String buttonActionId = "camera_unsupported_button_action_key";
        PageActionsHolder.getInstance().actions.put(buttonActionId,
                new PageActionsHolder.ActionEntry(new CloseErrorPageListener(this), false));

        ButtonActionData buttonActionData = new ButtonActionData(
                StringAssets.getInstance(activity).getString("alertPage_cameraUnsupported_button"),
                buttonActionId,
                null
        );

        // No sounds and no page-view event are passed for this alert.
        AlertEntity alertData = new AlertEntity(StringAssets.getInstance(activity).getString("alertPage_cameraUnsupported_title"),
                StringAssets.getInstance(activity).getString("alertPage_cameraUnsupported_body"),
                ResourceIds.camera_accsess,
                null,
                null,
                buttonActionData);

        // The alert is shown with true, as the tilt error alert is.
        ActivityNavigator.getInstance().showAlert(activity, alertData, true);
    }
}
