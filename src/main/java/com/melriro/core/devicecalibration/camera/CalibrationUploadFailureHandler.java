/*
 * Reacts to a failed calibration upload by logging the error and showing an alert page. The
 * failure callback first registers an error listener in the shared page-actions holder under a
 * fixed action key. It then builds an alert whose only button carries that same key. The listener
 * must therefore be registered before the alert appears, and the two key strings must stay
 * identical. Title, body and button text come from the host activity's localized string assets.
 */
package com.melriro.core.devicecalibration.camera;

import com.melriro.core.devicecalibration.CalibrationConstants;
import com.melriro.core.ResourceIds;
import com.melriro.core.assets.StringAssets;
import com.melriro.core.pages.entities.AlertEntity;
import com.melriro.core.pages.entities.ButtonActionData;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;
import com.melriro.core.ui.AlertPages;
import com.melriro.core.ui.DeviceCalibrationErrorListener;
import com.melriro.core.ui.ActivityNavigator;
import com.melriro.core.ui.activities.CameraInstructionsActivity;

import java.util.HashMap;

/**
 * handles a device calibration upload failure
 * by showing an alert with the title, body and button
 */
public class CalibrationUploadFailureHandler implements CalibrationConstants.UploadCallback {
    /**
     * Supplies the activity used both for string lookup and as the screen that shows the alert.
     */
    public final MarkerCalibrationController host;
    public final HashMap pendingActions;
    public final String name;

    public CalibrationUploadFailureHandler(MarkerCalibrationController host, HashMap pendingActions, String name) {
        this.host = host;
        this.pendingActions = pendingActions;
        this.name = name;
    }

    /**
     * Called with the upload error; the throwable is only logged, wrapped in a general exception,
     * and does not change which alert is shown.
     */
    public void onUploadFailure(Throwable t) {
        LogDispatcher.error("a", "onUploadFailureResponse",
                new LogglyGeneralException("DeviceCalibrationV2 upload failed", t));
        AlertPages alertPages = AlertPages.getInstance();
        CameraInstructionsActivity activity = host.activity;
        PageActionsHolder actionsHolder = PageActionsHolder.getInstance();
        DeviceCalibrationErrorListener listener = new DeviceCalibrationErrorListener(alertPages);
        // Registered before the alert is shown so that the button's action key already resolves to
        // this listener when pressed.
        actionsHolder.actions.put("device_calibration_upload_error_alert_action_key",
                new PageActionsHolder.ActionEntry(listener, false));
        // Title, body and button label are looked up by key on each call; the alert uses the oops
        // image and leaves two optional fields null.
        AlertEntity alert = new AlertEntity(StringAssets.getInstance(activity)
                .getString("alertPage_deviceCalibrationUploadFailure_title"),
                StringAssets.getInstance(activity).getString("alertPage_deviceCalibrationUploadFailure_body"),
                ResourceIds.oops, null,
                null,
                new ButtonActionData(StringAssets.getInstance(activity)
                        .getString("alertPage_deviceCalibrationUploadFailure_button"),
                        "device_calibration_upload_error_alert_action_key", null));
        ActivityNavigator.getInstance().showAlert(activity, alert, true);
    }
}
