/*
 * Copies the action's repeatScan flag into the SdkPreferences singleton's field; unlike the tag
 * handlers, this handler makes no SharedPreferences edit and commits nothing.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.SetRepeatScanAction;
import com.melriro.core.sdk.preferences.SdkPreferences;

public class SetRepeatScanActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        SetRepeatScanAction action = (SetRepeatScanAction) event;
        SdkPreferences sdkPreferences = SdkPreferences.getInstance(activity.getApplicationContext());
        sdkPreferences.repeatScan = action.repeatScan;
    }
}
