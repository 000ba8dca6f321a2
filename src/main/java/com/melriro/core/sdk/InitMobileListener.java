/*
 * Handles the reply to the mobile-init request. Success continues SDK loading with the application
 * context. An error is logged, mapped to a failure reason and reported through
 * SdkInitializer.notifyFailure. Unlike the domain-change listener, this one leaves
 * MobileInitializer's skip flag unchanged.
 */
package com.melriro.core.sdk;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.google.firebase.messaging.n;
import org.json.JSONObject;
import com.melriro.core.api.EntitiesCallback;
import com.melriro.core.api.enums.GlassesOnSdkInitializeFailureReason;
import com.melriro.core.api.exception.GlassesOnSdkInitializeException;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.server.mobileinit.MobileInitListener;

/**
 * The callback invoked after performing the mobile-init call to the server
 */
public class InitMobileListener implements MobileInitListener {

    public final SdkInitializer manager;
    public final EntitiesCallback listener;
    public final Activity activity;

    public InitMobileListener(SdkInitializer manager, EntitiesCallback listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject mobile) {
        // The stored activity is used only to reach its application context for loadSdk.
        SdkInitializer.loadSdk(manager, listener, activity.getApplicationContext());
    }

    @Override
    public void onError(VolleyError error) {
        LogDispatcher.error("m", "initMobile finished with error, passing to SDK listener", error);
        GlassesOnSdkInitializeFailureReason reason = null;
        // A no-connection error maps to NO_INTERNET_CONNECTION; every other error becomes
        // INIT_SERVER_ERROR, with n.errorBody(error) as the message.
        if (n.isNoConnection(error)) {
            reason = GlassesOnSdkInitializeFailureReason.NO_INTERNET_CONNECTION;
        } else {
            reason = GlassesOnSdkInitializeFailureReason.INIT_SERVER_ERROR;
            reason.setMessage(n.errorBody(error));
        }
        GlassesOnSdkInitializeException exception = new GlassesOnSdkInitializeException(reason, error);
        SdkInitializer.notifyFailure(manager, listener, exception);
    }
}
