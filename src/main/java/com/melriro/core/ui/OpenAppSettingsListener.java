/*
 * Alert-button handler that opens the system settings page for the host app and then shuts the SDK
 * down.
 */
package com.melriro.core.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.melriro.core.GlassesOnSdk;
import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.SdkController;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.ui.activities.BaseActivity;

public class OpenAppSettingsListener implements PageActionsHolder.PageAction {
    public OpenAppSettingsListener(AlertPages alertPages) {
    }

    @Override
    public void run(BaseActivity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI built from the running app's name selects that app's details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        GlassesOnSdk sdk = GlassesOnSdk.getInstance(activity.getApplicationContext());
        LogDispatcher.debug("GlassesOnSDK", "close");
        // The controller is obtained with the context of the SDK instance fetched above, and the
        // static instance is cleared only after close has used it.
        SdkController.getInstance(sdk.context).closeSdk(GlassesOnSdkCloseReason.CLOSED_BY_DEVELOPER);
        GlassesOnSdk.instance = null;
    }
}
