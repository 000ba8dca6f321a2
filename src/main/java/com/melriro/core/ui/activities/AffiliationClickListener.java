/*
 * Handles a tap on an affiliation offer in the result screen. It first records an analytics action
 * event, then opens an `ACTION_VIEW` intent from the result activity.
 */
package com.melriro.core.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melriro.core.api.entities.OptionalConfig;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;

public class AffiliationClickListener implements View.OnClickListener {

    public final ResultActivity activity;
    public final OptionalConfig offer;

    public AffiliationClickListener(ResultActivity activity, OptionalConfig offer) {
        this.activity = activity;
        this.offer = offer;
    }

    @Override
    public void onClick(View view) {
        // Tracking runs first, so the event is sent before any navigation step is attempted.
        MixpanelTracker.getInstance(activity.getApplicationContext()).trackEvent("act mobile affiliation offer", "affiliation offer", EventType.ACT, Severity.SERENITY);
        Uri uri = Uri.parse(null);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting from the activity rather than an application context means the new screen opens
        // in the activity's own task without extra intent flags.
        activity.startActivity(intent);
    }
}
