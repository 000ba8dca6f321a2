/*
 * Restarts the SDK after its activities were probably destroyed by the system. It logs the reason
 * and then, given a non-null activity, records a critical tracking event and pauses and resets the
 * orchestrator. It then closes the SDK with a fatal-error reason and reopens it with the flow and
 * callback that the SDK entry singleton already holds. Any throwable raised in these steps is
 * logged instead of thrown.
 */
package com.melriro.core.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melriro.core.GlassesOnSdk;
import com.melriro.core.Orchestrator;
import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;

public class AppRestarter {

    public static AppRestarter instance;

    public static AppRestarter getInstance() {
        if (instance == null) {
            instance = new AppRestarter();
        }
        return instance;
    }

    public void restartApp(Activity resumedActivity,@Nullable String reason) {
        // A null or empty reason adds nothing; a reason of "timeout" gives the message "restartApp
        // (because timeout)".
        String extras = (TextUtils.isEmpty(reason)) ? "" : " (because " + reason + ")";
        String message = "restartApp" + extras;
        //use the message as the log message and attach a throwable to see where the call comes from.
        LogDispatcher.warnWithThrowable("f",message, new LogglyGeneralException("Restarting activity after was probably destroyed by OS" + extras, null));

        // The warning above is logged before this check, so a call with a null activity still
        // leaves a trace.
        if (resumedActivity == null) {
            LogDispatcher.warnWithThrowable("f","restartApp received null activity object, nothing to do", null);
            return;
        }

        //base context for mixpanel and the sdk close
        Context baseContext = resumedActivity.getBaseContext();
        try {
            MixpanelTracker.getInstance(baseContext).trackEvent("act mobile onRestartApplication", "onRestartApplication", EventType.ACT, Severity.CRITICAL);

            Orchestrator.getInstance().paused = true;
            Orchestrator.getInstance().reset();

            // reset sdk components
            SdkController.getInstance(baseContext).closeSdk(GlassesOnSdkCloseReason.CLOSED_FATAL_ERROR);

            // re-open the sdk
            GlassesOnSdk.getInstance(resumedActivity.getApplicationContext()).open(resumedActivity, GlassesOnSdk.getInstance(resumedActivity.getApplicationContext()).flow, GlassesOnSdk.getInstance(resumedActivity.getApplicationContext()).callback);
        }
        catch (Throwable t) {
            // Throwable is caught, so an error during close or reopen leaves the SDK in whatever
            // state it had reached.
            LogDispatcher.error("f","restartApp sdk operations error",t);
        }
    }
}
