/*
 * Handles the mobile-init reply that follows a domain change. On success it clears the
 * MobileInitializer flag that skips first-flow actions and then continues SDK loading through
 * SdkInitializer.loadSdk. On error it chooses a failure reason and passes a wrapped exception to
 * SdkInitializer.notifyFailure.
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
import com.melriro.core.server.mobileinit.MobileInitializer;

/**
 * the callback for the init-mobile api
 */
public class InitMobileAfterDomainChangedListener implements MobileInitListener {

    public final SdkInitializer manager;
    public final EntitiesCallback listener;
    public final Activity activity;

    public InitMobileAfterDomainChangedListener(SdkInitializer manager, EntitiesCallback listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject mobile) {
        // Cleared before loadSdk runs, so loading sees the skip flag as false.
        MobileInitializer.getInstance().skipFirstFlowActions = false;
        // The activity is used only to reach its application context.
        SdkInitializer.loadSdk(manager, listener, activity.getApplicationContext());
    }

    @Override
    public void onError(VolleyError error) {
        LogDispatcher.error("m","initMobileAfterDomainChanged finished with error, passing to SDK listener", error);
        GlassesOnSdkInitializeFailureReason reason = null;
        // A no-connection error maps to NO_INTERNET_CONNECTION; any other error maps to
        // INIT_SERVER_ERROR, with n.errorBody(error) as the message.
        if(n.isNoConnection(error)){
            reason = GlassesOnSdkInitializeFailureReason.NO_INTERNET_CONNECTION;
        } else{
            reason = GlassesOnSdkInitializeFailureReason.INIT_SERVER_ERROR;
            reason.setMessage(n.errorBody(error));
        }
        // The original VolleyError stays attached as the cause of the exception sent to
        // notifyFailure.
        GlassesOnSdkInitializeException exception = new GlassesOnSdkInitializeException(reason, error);
        SdkInitializer.notifyFailure(manager, listener, exception);
    }
}
