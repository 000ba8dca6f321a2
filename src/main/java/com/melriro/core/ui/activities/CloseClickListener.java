/*
 * Click handler that records an analytics event and closes the whole SDK with reason
 * CLOSED_BY_USER, skipping the confirm dialog used for back; BaseActivity attaches it only in
 * debug mode.
 */
package com.melriro.core.ui.activities;

import android.view.View;

import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.sdk.SdkController;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;

public class CloseClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public CloseClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MixpanelTracker.getInstance(this.activity).trackEvent("act mobile x button", "x button", EventType.ACT, Severity.SERENITY);
        SdkController.getInstance(this.activity).closeSdk(GlassesOnSdkCloseReason.CLOSED_BY_USER);
    }
}
