/*
 * Handler for the force-upgrade alert button. Each tap first logs a CRITICAL action event that
 * names the path taken.
 */
package com.melriro.core.ui;

import android.content.Intent;
import android.net.Uri;

import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.SdkController;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.ui.activities.BaseActivity;

/**
 * Only the com.melriro.copyglass package is sent to its store page. Every host package then
 * closes the SDK with the same reason.
 */
public class ForceUpgradeListener implements PageActionsHolder.PageAction {
    public ForceUpgradeListener(AlertPages alertPages){}

    @Override
    public void run(BaseActivity activity) {
        // This is an exact, case-sensitive comparison with the running app's package name.
        if (activity.getPackageName().equals("com.melriro.copyglass")) {
            MixpanelTracker.getInstance(activity).trackEvent("act mobile force upgrade store", "force upgrade", EventType.ACT, Severity.CRITICAL);
            // The store page is opened through a VIEW intent before the SDK is closed, so the user
            // leaves for the store while the SDK shuts down.
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.melriro.copyglass"));
            // NEW_TASK opens the store in its own task, separate from the SDK's.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(marketIntent);
            SdkController.getInstance(activity).closeSdk(GlassesOnSdkCloseReason.CLOSED_BY_USER_ERROR_PAGE);
        } else {
            MixpanelTracker.getInstance(activity).trackEvent("act mobile force upgrade close", "force upgrade", EventType.ACT, Severity.CRITICAL);
            SdkController.getInstance(activity).closeSdk(GlassesOnSdkCloseReason.CLOSED_BY_USER_ERROR_PAGE);
        }
    }
}
