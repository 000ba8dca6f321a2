/*
 * Alert-button handler that restarts the host app through AppRestarter, passing the tapped
 * activity and a fixed reason naming a device calibration server error.
 */
package com.melriro.core.ui;

import com.melriro.core.sdk.AppRestarter;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.ui.activities.BaseActivity;

public class DeviceCalibrationErrorListener implements PageActionsHolder.PageAction {
    public DeviceCalibrationErrorListener(AlertPages alertPages){}

    @Override
    public void run(BaseActivity activity) {
        AppRestarter.getInstance().restartApp(activity, "Device calibration server error");
    }
}
